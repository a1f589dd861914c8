/*
 * A filter dialog for invoice check queries, built from the tax-registration check status of the
 * selected companies. When the company selection changes, afterMainOrgChanged asks a remote facade
 * for one invocation parameter per tax number. A background worker then runs each query, stores
 * the results in allParams, writes errors into the text pane and calls addRows to fill a grouped
 * table. getFilterInfo turns those stored results and the radio selections into a FilterInfo, and
 * loadData restores the radios and the permitted companies from a saved view. The shared result
 * map collects the checkState, invoiceType, orgIds and taxPeriodMap values for the caller.
 */
package com.dornemex.eas.tm.im.ps.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.swing.KDRadioButton;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.common.invoicePool.TjbbStatusEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.client.MySwingWork;
import com.dornemex.eas.tm.im.client.MyThreadPool;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.pool.PoolDiskPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.ps.CheckQueryDataInfo;
import com.dornemex.eas.tm.im.ps.CheckQueryInfo;
import com.dornemex.eas.tm.im.ps.CheckServiceFacadeFactory;
import com.dornemex.eas.tm.im.util.IMPermissionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import org.apache.log4j.Logger;

public class InvoiceCheckFilterUI extends AbstractInvoiceCheckFilterUI {
    private static final Logger logger = CoreUIObject.getLogger(InvoiceCheckFilterUI.class);
    /**
     * Resource labels: trueStr and falseStr fill the allow-check column, and year, month and day
     * are the suffixes that formatGxrqfw and formatTaxPeriod insert after each date part.
     */
    private static String trueStr = EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "TRUE");

	private static String falseStr = EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "FALSE");
	
	private static String year = EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_Year");
    private static String month = EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_Month");
    private static String day = EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_Day");
    
    /**
     * Side values for the caller, keyed "checkState", "invoiceType", "orgIds" and "taxPeriodMap";
     * setResult replaces the whole map, so later puts go into the caller's map.
     */
    protected Map result = new HashMap();

	public void setResult(Map result){
		this.result = result;
	}
	
	public Map getResult(){
		return result;
	}
    
    /**
     * Keyed by tax number; after a query each param's invoke action map holds "CheckQueryInfo" and
     * "orgList". It is cleared on every company change and refilled only after all queries of a
     * run have finished.
     */
    protected Map<String, PwyInvokeParam> allParams = new HashMap<String, PwyInvokeParam>();
    
    /**
     * Progress value: set to 10 when a query run starts, raised by refreshProgress to at most 99,
     * and set to 100 in finished.
     */
    private int invoicePercent = 0;
    
    /**
     * Column keys are used both by the grouping setup in onLoad and by the cell writes in addRows,
     * so they must match the table's column keys.
     */
    private String TB_TAXNO = "taxNo";
    
    private String TB_COMPANY = "company";
    
    private String TB_TAXPERIOD = "taxPeriod";
    
    private String TB_DATERANGE = "dateRange";
    
    private String TB_ISALLOWGX = "isAllowGxInvoice";
    
    private String TB_TJBBSTATUS = "createTjbbStatus";

	public InvoiceCheckFilterUI() throws Exception {
		super();
		
	}
    
    /**
     * Sets up the table before loading: read-only, no paste or delete actions, and grouping turned
     * on for every key except the company column. Rows that share a tax number therefore merge
     * their tax, period, range and status cells while still listing each company separately.
     */
    public void onLoad() throws Exception {
    	this.kDTable.checkParsed();
        this.kDTable.setEditable(false);
        this.kDTable.getActionMap().remove("Paste");
        this.kDTable.getActionMap().remove("Delete");
        this.kDTable.removeRows();
        String[] mergeColumnKeys = new String[]{TB_TAXNO,TB_TAXPERIOD,TB_DATERANGE,TB_ISALLOWGX,TB_TJBBSTATUS};
        this.kDTable.getGroupManager().setGroup(true);
        IColumn col = null;
        for (int i=0;i<mergeColumnKeys.length;i++){
        	col = this.kDTable.getColumn(mergeColumnKeys[i]);
        	// A missing column is only logged, so a renamed column silently loses its merging.
        	if(col != null){
        		col.setGroup(true);
        		col.setMergeable(true);
        	}else 
        		logger.info("mergeColumn no found:"+mergeColumnKeys[i]);
        }
        
    	super.onLoad();
		this.setDefaultValue();
		
		// When the company prompt shows text, the data is reloaded through mainOrgChanged;
		// otherwise the radios, stored params, table and tips are reset.
		if(getMainBizOrgF7().getText() !=null){
			mainOrgChanged();
		}else{
			this.setDefaultValue();
			this.allParams.clear();
			this.kDTable.removeRows();
			this.kDTextPane1.setText(getTips());
		}
	}
     
    /**
     * 企业F7控件
     */
    public KDBizPromptBox getMainBizOrgF7(){
    	return this.prmtCompanyOrgUnit;
    }
    
	protected OrgType getMainBizOrgType() {
		return OrgType.Company;
	}
	
	protected String getViewPermission(){
		return "im_CheckService_view";
	}
	
	protected void setDefaultValue() {
		// These are the defaults for the two radio groups: unchecked invoices and all invoice
		// types.
		this.rdUnChecked.setSelected(true);
		this.rdAll.setSelected(true);
	}
    
    /**
     * Builds the filter as the base filter AND (check state AND invoice type AND company/date
     * filter). The company/date part comes from the stored query results when any tax number
     * allows checking; otherwise it comes from the companies in the prompt box.
     */
    public FilterInfo getFilterInfo() {
    	FilterInfo filterInfo = super.getFilterInfo();
    	if(filterInfo == null)
    		filterInfo = new FilterInfo();
    	
    	FilterInfo newFilterInfo = new FilterInfo();
		FilterItemInfo filtercheckSatus = null;
		FilterItemInfo filterInvoiceType = null;
    	
    	//抵扣日期范围filter
    	FilterInfo orgFilterInfos = null;
    	DateFormat sdf = new SimpleDateFormat("yyyyMMdd hh:mm:ss");
		Set<String> orgIds;

		// Each tax number with query data whose first data entry allows checking adds one group:
		// company in its orgList AND invoiceDate inside its check date range. The groups are
		// combined with OR, so each company is limited to its own tax number's range. Tax numbers
		// with no data, or not allowed, contribute nothing.
		for (String taxNo : allParams.keySet()) {
    		PwyInvokeParam invokeParam = allParams.get(taxNo);
    		orgIds = new HashSet<String>();
    		Map retMap = invokeParam.getInvokeActionMap();
    		if(retMap == null || retMap.get("CheckQueryInfo") == null)
    			continue;
    		
    		CheckQueryInfo checkInfo = (CheckQueryInfo)retMap.get("CheckQueryInfo");
    		if(checkInfo == null || checkInfo.getDataInfos() == null || checkInfo.getDataInfos().isEmpty())
    			continue;
    		
    		// Only the first data entry is consulted, here and in addRows.
    		if(!((CheckQueryDataInfo)checkInfo.getDataInfos().get(0)).isAllowGxInvoice())
    			continue;
    		
    		FilterInfo groupFilterInfos = new FilterInfo();
    		List orgList = (List)retMap.get("orgList");
    		for (int i = 0; i < orgList.size(); i++) {
    			orgIds.add(((CompanyOrgUnitInfo)orgList.get(i)).getId().toString());
			}
    		
    		try {
    			groupFilterInfos.getFilterItems().add(new FilterItemInfo("company.id",orgIds,CompareType.INCLUDE));
    			
    			// The range is an eight-digit start and end joined by "-". The start is padded to
    			// the beginning of its day and the end to 23:59:59, so invoices dated on the last
    			// day are included.
    			String[] date = ((CheckQueryDataInfo)checkInfo.getDataInfos().get(0)).getGxrqfw().split("-");
    			groupFilterInfos.getFilterItems().add(new FilterItemInfo("invoiceDate",sdf.parse(date[0]+" 00:00:00"),CompareType.GREATER_EQUALS));
    			groupFilterInfos.getFilterItems().add(new FilterItemInfo("invoiceDate",sdf.parse(date[1]+" 23:59:59"),CompareType.LESS_EQUALS));
    			// The mask ANDs the three items above by their index, in the order they were
    			// added.
    			groupFilterInfos.setMaskString("( #0 and #1 and #2 )");
    			
    			// The first group becomes the base, and each later group is merged with OR.
    			if(orgFilterInfos == null)
    				orgFilterInfos = groupFilterInfos;
    			else
    				orgFilterInfos.mergeFilter(groupFilterInfos,"OR");
    			
			} catch (Exception e) {
				handUIException(e);
				SysUtil.abort();
			}
		}

    	//状态filter
    	if(rdUnChecked.isSelected()){
    		filtercheckSatus = new FilterItemInfo("checkState",Character.valueOf('0'),CompareType.EQUALS);
    		newFilterInfo.getFilterItems().add(filtercheckSatus);
    		result.put("checkState", "UnChecked");
    	}else if(rdChecked.isSelected()){
    		filtercheckSatus = new FilterItemInfo("checkState",Character.valueOf('1'),CompareType.EQUALS);
    		newFilterInfo.getFilterItems().add(filtercheckSatus);
    		result.put("checkState", "Checked");
    		
    		filtercheckSatus = new FilterItemInfo("checkPurpose",Character.valueOf('0'),CompareType.EQUALS);
    		newFilterInfo.getFilterItems().add(filtercheckSatus);
    	}
    	
		//发票类型filter
    	if(rdAll.isSelected()){
    		filterInvoiceType = new FilterItemInfo("invoiceType", new HashSet<String>(Arrays.asList(new String[]{"4","2","15","12","27"})), CompareType.INCLUDE);
    		newFilterInfo.getFilterItems().add(filterInvoiceType);
    		result.put("invoiceType", "All");
    	}else if(rdSpecial.isSelected()){
    		filterInvoiceType = new FilterItemInfo("invoiceType", new HashSet<String>(Arrays.asList(new String[]{"4"})), CompareType.INCLUDE);
    		newFilterInfo.getFilterItems().add(filterInvoiceType);
    		result.put("invoiceType", "Special");
    	}else if(rdElecSpecial.isSelected()){
    		filterInvoiceType = new FilterItemInfo("invoiceType", new HashSet<String>(Arrays.asList(new String[]{"2"})), CompareType.INCLUDE);
    		newFilterInfo.getFilterItems().add(filterInvoiceType);
    		result.put("invoiceType", "ElecSpecial");
    	}else if(rdToll.isSelected()){
    		filterInvoiceType = new FilterItemInfo("invoiceType", new HashSet<String>(Arrays.asList(new String[]{"15"})), CompareType.INCLUDE);
    		newFilterInfo.getFilterItems().add(filterInvoiceType);
    		result.put("invoiceType", "Toll");
    	}else if(rdVehicle.isSelected()){
    		filterInvoiceType = new FilterItemInfo("invoiceType", new HashSet<String>(Arrays.asList(new String[]{"12"})), CompareType.INCLUDE);
    		newFilterInfo.getFilterItems().add(filterInvoiceType);
    		result.put("invoiceType", "Vehicle");
    	}else if(rdFullElecSpecial.isSelected()){
    		filterInvoiceType = new FilterItemInfo("invoiceType", new HashSet<String>(Arrays.asList(new String[]{"27"})), CompareType.INCLUDE);
    		newFilterInfo.getFilterItems().add(filterInvoiceType);
    		result.put("invoiceType", "FullElecSpecial");
    	}
    	
    	try {
    		// This fallback is reached only when no tax number produced a group. It includes the
    		// companies chosen in the prompt, ORed with one fixed company id. An empty prompt
    		// leaves idSet empty, so only the fixed-id branch can match.
    		if(orgFilterInfos == null){
    			orgFilterInfos = new FilterInfo();
    			Set idSet = new HashSet();
        		if(prmtCompanyOrgUnit.getValue() != null){
        			Object[] obj ;
	           		// The prompt value is an array when several companies are chosen and a single
	           		// object otherwise; both cases are normalised to an array.
	           		if(prmtCompanyOrgUnit.getValue() instanceof Object[]){
	           			obj = (Object[])prmtCompanyOrgUnit.getValue();
	       			}else{
	       				obj = new Object[]{prmtCompanyOrgUnit.getValue()};
	       			}
	           		for (int i = 0; i < obj.length; i++) {
	           			idSet.add(((CompanyOrgUnitInfo)obj[i]).getId().toString());
	       			}
	       		}
        		orgFilterInfos.getFilterItems().add(new FilterItemInfo("company.id",idSet,CompareType.INCLUDE));
        		orgFilterInfos.getFilterItems().add(new FilterItemInfo("company.id","111111111111111",CompareType.EQUALS));
        		orgFilterInfos.setMaskString("( #0 or #1 )");
    		}
    		
    		// State, type and company items are ANDed together, then ANDed onto the base filter
    		// returned by the superclass.
    		newFilterInfo.mergeFilter(orgFilterInfos, "and");
    		filterInfo.mergeFilter(newFilterInfo, "and");
		} catch (BOSException e) {
			handUIException(e);
			SysUtil.abort();
		}
		return filterInfo;
    }
    
    public void loadData(EntityViewInfo entityViewInfo) {
    	super.loadData(entityViewInfo);
    	
    	FilterItemCollection filters = entityViewInfo.getFilter().getFilterItems();
    	
    	Object checkState = IMUtils.getCompareValue(filters,"checkState",CompareType.EQUALS);
    	// Only the string "0" selects Unchecked; any other value, including no checkState item at
    	// all, selects Checked.
    	if("0".equals(checkState)){
    		this.rdUnChecked.setSelected(true);
    		this.rdChecked.setSelected(false);
    	}else{
    		this.rdUnChecked.setSelected(false);
    		this.rdChecked.setSelected(true);
    	}
    	
    	Object invoiceType = IMUtils.getCompareValue(filters,"invoiceType",CompareType.INCLUDE);
    	JComponent[] rdButtons = new JComponent[]{rdAll,rdSpecial,rdElecSpecial,rdToll,rdVehicle,rdFullElecSpecial};
    	int selectedIndex = -1;
    	
    	// If all five codes are present, All is selected. Otherwise the first code found, checked
    	// in the order 4, 2, 15, 12, 27, picks its single button. With no match selectedIndex
    	// stays -1 and every button is cleared.
    	if(((Collection)invoiceType).contains("4")&&((Collection)invoiceType).contains("2")
    			&&((Collection)invoiceType).contains("15")&&((Collection)invoiceType).contains("12")&&((Collection)invoiceType).contains("27")){
    		selectedIndex = 0;
    	}else if(((Collection)invoiceType).contains("4")){
    		selectedIndex = 1;
    	}else if(((Collection)invoiceType).contains("2")){
    		selectedIndex = 2;
    	}else if(((Collection)invoiceType).contains("15")){
    		selectedIndex = 3;
    	}else if(((Collection)invoiceType).contains("12")){
    		selectedIndex = 4;
    	}else if(((Collection)invoiceType).contains("27")){
    		selectedIndex = 5;
    	}
		KDRadioButton rdButton = null;
		// Indices follow the order of rdButtons, which matches the order of the selectedIndex
		// branches above.
		for (int i=0;i<rdButtons.length;i++){
    		rdButton = (KDRadioButton)rdButtons[i];
    		if(i == selectedIndex){
    			rdButton.setSelected(true);
    		}else{
    			rdButton.setSelected(false);
    		}
    	}
		
		//企业值处理
		List objs = IMUtils.getCompareValues(filters,"company.id",CompareType.INCLUDE);
		Set companyIds = new HashSet();
		Set perOrg = new HashSet();
		for (int i = 0; i < objs.size(); i++) {
			Object obj = objs.get(i);
			companyIds.addAll((Collection)obj);
		}
		
		//权限企业
		OrgUnitInfo orgUnitInfo = null;
		UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
		try {
			// These are the companies the user may view under the view permission item. If the
			// lookup fails, perOrg stays empty, so the retain below clears the prompt.
			OrgUnitInfo[] perOrgs = IMPermissionUtil.getAuthOrgByPermItem(null, new ObjectUuidPK(userInfo.getId()), this.getMainBizOrgType(), this.getViewPermission()); 
			for (int i = 0; i< perOrgs.length; i++) {
				orgUnitInfo = perOrgs[i];
				perOrg.add(orgUnitInfo.getId().toString());
			}
		} catch (Exception e1) {
			handUIException(e1);
		}
		
		// Only saved companies that the user is still permitted to see are restored; if none
		// remain, the prompt is cleared and loading stops.
		companyIds.retainAll(perOrg);
		if(companyIds.size() == 0){
			this.prmtCompanyOrgUnit.setValue(null);
			return;
		}
		
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",companyIds,CompareType.INCLUDE));
		view.setFilter(filter);
		try {
			// The company records are fetched by id so the prompt can be set to an array of org
			// units, which is its multi-select form.
			CompanyOrgUnitCollection bizOrgs = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitCollection(view);
			OrgUnitInfo[] orgUnits = new OrgUnitInfo[bizOrgs.size()];
			if(bizOrgs != null && bizOrgs.size()>0){
				for (int i = 0; i < bizOrgs.size(); i++) {
					orgUnits[i] = bizOrgs.get(i);
				}
			}
			this.prmtCompanyOrgUnit.setValue(orgUnits);
		} catch (Exception e) {
			handUIException(e);
		}
		
	}
    
    /**
     * org 变化的时候,需要加载/清空 数据
     */
    public void afterMainOrgChanged(String ids) {
    	super.afterMainOrgChanged(ids);
    	this.allParams.clear();
		this.kDTable.removeRows();
        this.kDTextPane1.setText(getTips());
        if(ids == null){
        	return;
        }
		
    	String[] idStr = ids.split(",");
    	Set<String> idSet = new HashSet<String>();
    	
    	for (int i = 0; i < idStr.length; i++) {
    		idSet.add(idStr[i]);
		}
    	
        // The chosen org ids are recorded in result before any query runs, so they are kept even
        // if the query later fails.
        this.result.put("orgIds", idSet);
        
        if(idSet.size() > 0){
        	Map body = new HashMap();
			body.put("orgIds", idSet);
			// The request carries the org ids, the report-query message type and the GUI source
			// system; the facade returns one invocation parameter per tax number.
			body.put("msgType", PwyServiceType.OPR_POOL_CHECKSERVICE_REPORT_QUERY);
        	body.put("ownerSystem", TransSrcSystemEnum.easgui);
        	
			try {
				 final Map<String, PwyInvokeParam> result = CheckServiceFacadeFactory.getRemoteInstance().buildRptQueryInvokeParam(body);
				 // State is reset again after the remote build returns and before the worker
				 // starts.
				 this.allParams.clear();
				 this.kDTable.removeRows();
				 this.kDTextPane1.setText(getTips());
				 final ArrayList errList = new ArrayList();
				 this.invoicePercent=10;
				 final MonitorInfo info = new MonitorInfo(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "CHECK_REPORT_QUERY"), null, this, true);

				 // construct runs the query for each tax number, then publishes all results at
				 // once, shows the collected errors and builds the rows. Exceptions are handed to
				 // ExceptionHandler rather than propagated. finished stops the timer and closes
				 // the monitor and progress dialog.
				 MySwingWork worker = new MySwingWork(1000) {
             		public Object construct() {
         				try{
         					for (String taxNo : result.keySet()) {
         						invokeCheckQueryPwy(taxNo,result,errList);
        					}

         					// allParams is filled only after every query has returned, so a
         					// failure partway through leaves it empty and addRows shows nothing.
         					allParams.putAll(result);
         					
         					kDTextPane1.setText(IMUtils.buildErrorMsg(errList));
         					
         					addRows();
         				}catch(Exception ex){
         					ExceptionHandler.handle(ex);
         				}catch (Throwable ex) {
         					ExceptionHandler.handle(ex);
                        }
         				return null;
             		}
             		public void finished() {
             			timerStop();
             			MyThreadPool.destroyMonitor(info);
                    	MyThreadPool.destroyPorgressDialog();
             			invoicePercent=100;
             		}
                    public void refreshProgress() {
                    	// Each refresh adds one point, capped at 99, so the bar shows complete
                    	// only when finished sets it to 100. A refresh failure is only logged.
                    	if(invoicePercent<99){
                    		invoicePercent++;
                    	}
                    	try {
                    		MyThreadPool.refreshProgress(info, invoicePercent);
                    	} catch (Throwable ex) {
                    		logger.error("refreshProgress error="+ex.getMessage());
                    	}
            		}
                 };
                 info.setWorker(worker);
                 MyThreadPool.getInstance();
                 MyThreadPool.addActionThread(info);
                 
                 // Disables the background-run button for this task.
                 MyThreadPool.setBackgroundRunButtonEnabled(false);
			} catch (Exception e) {
				ExceptionHandler.handle(this, e);
			}
        }
    }
    
	/**
	 * 调用勾选查询服务，查询失败或不允许勾选时记录错误信息
	 */
    private void invokeCheckQueryPwy(String taxNo, Map<String, PwyInvokeParam> result, final ArrayList errList) throws BOSException, JSONException, EASBizException{
    	// Query results reach the caller through the param's invoke action map, which addRows and
    	// getFilterInfo read later. Success requires both isSuccess and a "data" key in the
    	// received JSON. A successful call whose data list is empty adds no error, and any other
    	// outcome adds the service description for that tax number.
    	PwyInvokeParam invokeParam = result.get(taxNo);
    	
		PoolDiskPwyService pwyService = (PoolDiskPwyService)PwyServiceHelper.getPwyService(null, invokeParam);
		pwyService.invoke();
		
		if(pwyService.isSuccess() && (new JSONObject(invokeParam.getRevMsg())).has("data")){
			//如果收集有数据
			if(((CheckQueryInfo)invokeParam.getInvokeActionMap().get("CheckQueryInfo")).getDataInfos().size() > 0 &&
					!((CheckQueryDataInfo)((CheckQueryInfo)invokeParam.getInvokeActionMap().get("CheckQueryInfo")).getDataInfos().get(0)).isAllowGxInvoice()){
				errList.add(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_GXStatus", new Object[]{taxNo}));
			}
		}else{
			errList.add(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_CheckQuery", new Object[]{taxNo,invokeParam.getDescription()}));
		}
    }

	/**
	 * Adds one row per company in each tax number's orgList, repeating the tax number, period,
	 * range, allow flag and status so the grouped columns merge. Each company id is mapped to the
	 * first six characters of its tax period, and the map is stored in result.
	 */
	protected void addRows() {
		List<TjbbStatusEnum> tjbbStatus = TjbbStatusEnum.getEnumList();
		Map taxPeriodMap = new HashMap();
		for (String taxNo : allParams.keySet()) {
    		PwyInvokeParam invokeParam = allParams.get(taxNo);
    		
    		Map retMap = invokeParam.getInvokeActionMap();
    		if(retMap == null || retMap.get("CheckQueryInfo") == null)
    			continue;
    		
    		CheckQueryInfo checkInfo = (CheckQueryInfo)retMap.get("CheckQueryInfo");
    		// Tax numbers are skipped unless orgList is a non-empty ArrayList and the query
    		// returned at least one data entry.
    		if(retMap.get("orgList") instanceof ArrayList && ((ArrayList)retMap.get("orgList")).size() > 0 && checkInfo.getDataInfos().size() > 0){
    			CheckQueryDataInfo dataInfo = (CheckQueryDataInfo)checkInfo.getDataInfos().get(0);
    			String taxPeriod = formatTaxPeriod(dataInfo.getSkssq());
    			String dateRange = formatGxrqfw(dataInfo.getGxrqfw());
    			boolean allowGxInvoice = dataInfo.isAllowGxInvoice();
    			String createTjbbStatus = dataInfo.getCreateTjbbStatus();
    			
    			IRow row = null;
    			
    			ArrayList orglist = (ArrayList) retMap.get("orgList");
    			
    			for (int i = 0; i < orglist.size(); i++) {
    				row = this.kDTable.addRow();
	    			row.getCell(TB_TAXNO).setValue(taxNo);
	    			CompanyOrgUnitInfo company = (CompanyOrgUnitInfo)orglist.get(i);
	    			row.getCell(TB_COMPANY).setValue(company.getName());
	    			row.getCell(TB_TAXPERIOD).setValue(taxPeriod);
	    			row.getCell(TB_DATERANGE).setValue(dateRange);
	    			if(allowGxInvoice){
	    				row.getCell(TB_ISALLOWGX).setValue(trueStr);
	    			}else{
	    				row.getCell(TB_ISALLOWGX).setValue(falseStr);
	    			}
	    			// The status code is shown by its enum alias; if no enum value matches, the
	    			// cell stays empty.
	    			for (TjbbStatusEnum status : tjbbStatus) {
						if(status.getValue().equals(createTjbbStatus)){
							row.getCell(TB_TJBBSTATUS).setValue(status.getAlias());
							break;
						}
					}
	    			// A company that appears under several tax numbers keeps the period of the
	    			// last one visited.
	    			taxPeriodMap.put(company.getId().toString(),dataInfo.getSkssq().substring(0, 6));
    			}
    		}
		}
		this.result.put("taxPeriodMap", taxPeriodMap);
	}

	/**
	 * Splits the range on "-" and rewrites each eight-digit part as its first four digits plus
	 * year, the next two plus month, and the rest plus day. The parts are rejoined with "-", so
	 * both dates of a range are formatted the same way.
	 */
	private String formatGxrqfw(String gxrqfw) {
		StringBuffer formatStr = new StringBuffer();
		String[] split = gxrqfw.split("-");
		for (int i = 0; i < split.length; i++) {
			if(formatStr.length() > 0){
				formatStr.append("-");
			}
			formatStr.append(split[i].substring(0,4)).append(year).append(split[i].substring(4,6)).append(month).append(split[i].substring(6)).append(day);
		}
		return formatStr.toString();
	}

	/**
	 * Uses the first four characters as the year and the next two as the month; any text after the
	 * sixth character is dropped.
	 */
	private String formatTaxPeriod(String skssq) {
		StringBuffer formatStr = new StringBuffer();
		formatStr.append(skssq.substring(0,4)).append(year).append(skssq.substring(4,6)).append(month);
		return formatStr.toString();
	}

	/**
	 * Confirming is allowed only when at least one company is chosen; otherwise a warning is
	 * shown.
	 */
	public boolean verify() {
		if (prmtCompanyOrgUnit.getValue() == null) {
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_ORGNOTNULL"));
			return false;
		}
		return true;
	}
	/**
	 * Text put into the pane whenever the state is reset; it is empty in this class.
	 */
	protected String getTips() {
		return "";
	}
}
