/*
 * Edits a tax "other report" bill that can be made for one company or, in one step, for several
 * companies. On load it reads the UI context and builds a multi-select company selector. Each
 * field load detaches the company and period listeners, loads values, reattaches the listeners and
 * rebuilds the F7 filters. Changing the company re-filters the period pickers by that company's
 * account period type, and choosing a period fills the date range, year and period. Save and
 * submit first check required fields; with more than one company they clone editData per company
 * and batch-execute, otherwise they copy template data and defer to the base action.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.multiapprove.client.MultiApproveUtil;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.client.f7.NewCompanyF7;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.util.ExceptionMessageUtility;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.td.PeriodTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxOtherReportCollection;
import com.dornemex.eas.tm.td.TaxOtherReportFactory;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.eas.tm.td.TaxReportStatusEnum;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateFactory;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Controls used here but not declared, such as prmtCompanyOrgUnit, txtNumber and btnSave, are
 * inherited from AbstractTaxOtherReportEditUI.
 */
public class TaxOtherReportEditUI extends AbstractTaxOtherReportEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxOtherReportEditUI.class);
    /**
     * Filled only in ADDNEW state from the UI context key "company", then used by initControl as
     * the default company; it may be null if the context lacks that key.
     */
    private CompanyOrgUnitInfo company = null;
    /**
     * Both listeners are created once and kept, so removeListener can detach exactly the instances
     * that addListener attached.
     */
    private DataChangeListener companyDataChangeListener = null;
    private DataChangeListener periodDataChangeListener = null;
    /**
     * Stays null until initControl runs; initComponents skips the multi-select setting while it is
     * null.
     */
    private NewCompanyF7 companySelector = null;
    
    public TaxOtherReportEditUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception
    {
    	// Context values are read before super.onLoad and the selector is built after it, so
    	// editData (copy) and company (new) are already set when base loading starts.
    	initContext();
        super.onLoad();
        initControl();
    }
    
    /**
     * 从上下文中获取相关参数
     */
    private void initContext() throws EASBizException, BOSException{
		// In COPYADDNEW the whole editData is replaced by the object passed as "InitDataObject";
		// in ADDNEW only the company is taken; other states read nothing from the context.
		if(OprtState.COPYADDNEW.equals(getOprtState())){
    		this.editData= (TaxOtherReportInfo)this.getUIContext().get("InitDataObject");
		}else if(OprtState.ADDNEW.equals(getOprtState())){
    		this.company = (CompanyOrgUnitInfo)this.getUIContext().get("company");
		}
	}

    /**
     * 界面控件初始化
     * 
     */
    private void initControl(){
    	companySelector = new NewCompanyF7(this);
    	companySelector.setShowAssistantOrg(false);
    	companySelector.setIsCUFilter(false);
    	companySelector.setShowVirtual(true);    	
    	companySelector.setContainSealUp(false);
    	companySelector.setNeedAddAssistant(true);
    	// Multi-select starts on here, but every later loadFields resets it through initComponents
    	// so it stays on only in copy mode.
    	companySelector.setMultiSelect(true); 	
    	companySelector.setPermissionItem("td_taxotherreport_view");
    	
    	prmtCompanyOrgUnit.setSelector(companySelector);
    	prmtCompanyOrgUnit.setHistoryRecordEnabled(false);
    	//新增状态制单默认关联组织
    	if (OprtState.ADDNEW.equals(getOprtState())){
    		prmtCompanyOrgUnit.setValue(company);
    	}
    }
    
	/**
     * 加载主、子表控件字段
     * 
     */
    public void loadFields()
    {
        // Listeners are detached while super.loadFields sets control values, so loading does not
        // fire the company and period handlers; reattaching afterwards also keeps exactly one
        // registration per control.
        removeListener();
        super.loadFields();
        addListener();
        initComponents();
        try {
			// loadFields declares no checked exceptions, so failures from the remote period lookup
			// are shown through handUIException instead of being thrown.
			initFilter();
		} catch (Exception e) {
			handUIException(e);
		}
    }
    /**
     * 初始化部分控件
     * 
     */
    private void initComponents(){
    	// After any load, several companies can be picked only in COPYADDNEW state.
    	if(companySelector != null)
    		companySelector.setMultiSelect(OprtState.COPYADDNEW.equals(getOprtState()));
    	//单据模版非新增态不可编辑
    	prmtReportTemplate.setEnabled(getOprtState().equals(OprtState.ADDNEW)?true:getOprtState().equals(OprtState.COPYADDNEW)?true:false);
    }
    /**
     * 设置按钮初始状态
     * 
     */
    protected void initWorkButton() {
    	super.initWorkButton();
    	btnSave.setIcon(EASResource.getIcon("imgTbtn_save"));
    	btnSubmit.setIcon(EASResource.getIcon("imgTbtn_submit"));
    }
    /**
     * 设置控件初始化状态
     * 
     */
    protected void initDataStatus(){
    	super.initDataStatus();
    	// Cancel buttons are hidden and submit-and-add-new is unchecked by default.
    	btnCancel.setVisible(false);
    	btnCancelCancel.setVisible(false);
    	chkMenuItemSubmitAndAddNew.setSelected(false);
    }
    /**
     * 获取主、子表控件中字段参数
     * 
     */
    public void storeFields()
    {
        super.storeFields();
    }
    
    private void removeListener() {
    	if(companyDataChangeListener != null)
    		prmtCompanyOrgUnit.removeDataChangeListener(companyDataChangeListener);
    	if(periodDataChangeListener != null)
    		prmtRptPeriod.removeDataChangeListener(periodDataChangeListener);
	}
	private void addListener() {
		if(companyDataChangeListener == null) {
			// The company handler throws checked exceptions, so the anonymous listener catches
			// them and reports them through handUIException.
			companyDataChangeListener = new DataChangeListener(){
				@Override
				public void dataChanged(DataChangeEvent eventObj) {
					try {
						TaxOtherReportEditUI.this.prmtCompanyOrgUnit_dataChanged(eventObj);
					} catch (Exception e) {
						handUIException(e);
					}
				}				
			};
    	}
		prmtCompanyOrgUnit.addDataChangeListener(companyDataChangeListener);
		if(periodDataChangeListener == null) {
			periodDataChangeListener = new DataChangeListener(){
				@Override
				public void dataChanged(DataChangeEvent eventObj) {
					TaxOtherReportEditUI.this.prmtRptPeriod_dataChanged(eventObj);
				}				
			};
		}
		prmtRptPeriod.addDataChangeListener(periodDataChangeListener);
	}

	/**
	 * Ignores a null or unchanged value. A selection of several companies with different account
	 * period types is reverted to the old value, a message is shown and the action is aborted;
	 * otherwise the period filters are rebuilt.
	 */
	private void prmtCompanyOrgUnit_dataChanged(DataChangeEvent e) throws BOSException, EASBizException {
		if(e.getNewValue() == null)
			return;
		if(TDUtils.isEqual(e.getNewValue(), e.getOldValue()))
			return;
		// The HashSet drops duplicate ids, so picking the same company twice counts as one.
		Set<String> companyIds = new HashSet<String>(TDUtils.getF7Value(e.getNewValue()));
		// 多选生成多张单时，判断账期类型是否一致
		if(companyIds.size() > 1 && !TDUtils.hasSameAccountPeriodType(new HashSet<String>(companyIds))) {
			prmtCompanyOrgUnit.setValue(e.getOldValue());
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.TaxOtherReportResource", "hasSameAccountPeriodType_error", null));
    		SysUtil.abort();
		}
		// 重过滤
		initPeriodFilter();
	}
    /**
     * Reacts only to a real new period: copies its begin and end dates into the date pickers, its
     * year and number into editData, and clears the from and to periods, which may no longer fit
     * the new period.
     */
    private void prmtRptPeriod_dataChanged(DataChangeEvent e) {
		if(e.getNewValue() == null)
			return;
		if(TDUtils.isEqual(e.getNewValue(), e.getOldValue()))
			return;
		PeriodInfo periodInfo = (PeriodInfo) prmtRptPeriod.getValue();
		pkStartDate.setValue(periodInfo.getBeginDate());
		pkEndDate.setValue(periodInfo.getEndDate());
		editData.setYear(periodInfo.getPeriodYear());
		editData.setPeriod((short) periodInfo.getPeriodNumber());
		prmtRptPeriodFrom.setValue(null);
		prmtRptPeriodTo.setValue(null);
	}
    
    //过滤
    private void initFilter() throws EASBizException, BOSException{
    	initReportTypeFilter();//报表类型过滤
    	initReportTemplateFilter();
    	initPeriodFilter();//期间过滤
    	initBillRangeFilter();
    }
    /**
     * 报表类型过滤
     * 
     */
    private void initReportTypeFilter(){
    	EntityViewInfo view = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	// Only report types whose status equals 0 can be chosen.
    	filter.getFilterItems().add(new FilterItemInfo("status",0, CompareType.EQUALS));
    	view.setFilter(filter);
    	prmtReportType.setEntityViewInfo(view);  	
    }
    /**
     * 单据模版取值过滤
     * 
     */
    private void initReportTemplateFilter(){
    	EntityViewInfo view = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	// Only templates whose state equals "2" are offered.
    	filter.getFilterItems().add(new FilterItemInfo("state","2",CompareType.EQUALS));
    	view.setFilter(filter);
    	prmtReportTemplate.setEntityViewInfo(view);
    }

    /**
     * 根据关联组织的账期类型初始化期间过滤，下面所有期间值相关F7需要过滤
     * 
     */
    private void initPeriodFilter() throws EASBizException, BOSException {
    	// Only the first company is looked up; the company handler rejects multi-selections whose
    	// account period types differ, so the first one stands for all. With no company the
    	// existing filters are left as they are.
    	List companys = TDUtils.getF7ValueObject(prmtCompanyOrgUnit.getValue());
    	if(companys.size() == 0)
    		return;
    	CompanyOrgUnitInfo company = (CompanyOrgUnitInfo) companys.get(0);
    	SelectorItemCollection sic = new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("*"));
    	sic.add(new SelectorItemInfo("accountPeriodType.*"));
    	// The company is reloaded with "accountPeriodType.*" so that getAccountPeriodType()
    	// returns a populated object with an id.
    	CompanyOrgUnitInfo cou = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK(company.getId().toString()),sic);
    	String accountPeriodTypeId = cou.getAccountPeriodType().getId().toString();
    	EntityViewInfo view = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("periodType.id",accountPeriodTypeId, CompareType.EQUALS));
    	view.setFilter(filter);
    	// The same view object is shared by the period, from-period and to-period pickers, so all
    	// three offer periods of the same period type.
    	prmtRptPeriod.setEntityViewInfo(view);
    	prmtRptPeriodFrom.setEntityViewInfo(view);
    	prmtRptPeriodTo.setEntityViewInfo(view);
	}
    
    /**
     * 涉及的开票范围
     * 
     */
	private void initBillRangeFilter() {
		EntityViewInfo view = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	// The bill range picker offers only rows with recordType "-1", no taxType and status "1".
    	filter.getFilterItems().add(new FilterItemInfo("recordType","-1", CompareType.EQUALS));
    	filter.getFilterItems().add(new FilterItemInfo("taxType",null,CompareType.IS));
    	filter.getFilterItems().add(new FilterItemInfo("status","1",CompareType.EQUALS));
    	view.setFilter(filter);
    	prmtBillRange.setEntityViewInfo(view);
	}

	/**
	 * A new bill starts with a monthly sub-period type and the SAVE state.
	 */
	protected IObjectValue createNewData()
    {
    	TaxOtherReportInfo reportInfo = new TaxOtherReportInfo();
    	reportInfo.setSubPeriodType(PeriodTypeEnum.MONTHLY);
    	reportInfo.setState(TaxReportStatusEnum.SAVE);
        return reportInfo;
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return TaxOtherReportFactory.getRemoteInstance();
    }

        protected void setFieldsNull(AbstractObjectValue newData)
    {
        TaxOtherReportUIHelper.setFieldNull((TaxOtherReportInfo) newData);
    }

    /**
     * 重写单据保存，加入其他校验处理
     */
    public void actionSave_actionPerformed(ActionEvent e) throws Exception {
    	// 保存
    	checkRequiredFields();
    	
    	// With more than one company each bill is saved through batchOperation; with one company
    	// the template data is copied and the base save runs.
    	if(isBatchOperation()){
    		storeFields();
    		batchOperation("save");
    	}
    	else {
    		innerStoreFields();
    		// A multi-select F7 may hold an array even for one company, so the first element
    		// becomes the bill's company.
    		if (this.prmtCompanyOrgUnit.getValue() != null&&(this.prmtCompanyOrgUnit.getValue() instanceof OrgUnitInfo[])) {
	    		OrgUnitInfo[] companys = (OrgUnitInfo[]) this.prmtCompanyOrgUnit.getValue();
	    		this.editData.setCompanyOrgUnit((CompanyOrgUnitInfo) companys[0]);
    		} 
    		super.actionSave_actionPerformed(e);
    	}
    }
    
	public void actionCopy_actionPerformed(ActionEvent e) throws Exception {
		super.actionCopy_actionPerformed(e);
		// After copying, the state is switched to COPYADDNEW and fields are reloaded, so
		// initComponents enables the template and multi-select again.
		setOprtState(OprtState.COPYADDNEW);
		loadFields();
	}
	/**
     * 重写单据提交，加入其他校验处理
     */
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
    	// 提交
    	checkRequiredFields();
    	
    	if(isBatchOperation()){
    		storeFields();
    		batchOperation("submit");
    	}
    	else {
	    	// A bill that already has an id and is in a workflow process opens the approval dialog
	    	// instead of being submitted again.
	    	if(editData.getId() != null) {
	    		// 流程中，走审批流
	    		if(SCMClientUtils.checkAllBizObjInWfProcess(new String[]{editData.getId().toString()})){
	    			actionMultiapprove_actionPerformed(null);
	    			return;
	    		}
	    	}
	    	
			innerStoreFields();
			super.actionSubmit_actionPerformed(e);
    	}
    }
    
    /**
     * 获取表体模板数据
     * @throws BOSException 
     * @throws EASBizException 
     */
	private void innerStoreFields() throws EASBizException, BOSException {
		// 设置Data
		TaxOtherReportTemplateInfo templetInfo = getTemplateInfo();
    	// Without a template, editData keeps whatever data it already has.
    	if(templetInfo != null) {
    		this.editData.setData(templetInfo.getData());
    	}
	}
	
	private TaxOtherReportTemplateInfo getTemplateInfo() throws EASBizException, BOSException {
    	TaxOtherReportTemplateInfo templetInfo = (TaxOtherReportTemplateInfo) prmtReportTemplate.getValue();
    	// The template is re-read by id with TaxOtherReportTemplateInfo.getSelectors(), so
    	// getData() comes from the server and not from the F7 value.
    	if(templetInfo != null)
    		templetInfo = (TaxOtherReportTemplateInfo) TaxOtherReportTemplateFactory.getRemoteInstance().getValue(new ObjectUuidPK(templetInfo.getId().toString()), TaxOtherReportTemplateInfo.getSelectors());
		return templetInfo;
	}

	/**
	 * Collects the labels of all empty required fields, each prefixed by "、"; substring(1) drops
	 * the first separator, so empty number and name give "Number、Name" plus the NOTNULL text.
	 * SysUtil.abort then stops the save or submit.
	 */
	private void checkRequiredFields() {
		// 必填检查
		StringBuffer sb = new StringBuffer();
		if(txtNumber.getText().isEmpty())
			sb.append("、").append(contNumber.getBoundLabelText());
		if(txtName.getText().isEmpty())
			sb.append("、").append(contName.getBoundLabelText());
		if(prmtCompanyOrgUnit.getValue() == null)
			sb.append("、").append(contCompanyOrgUnit.getBoundLabelText());
		if(prmtReportType.getValue() == null)
			sb.append("、").append(contReportType.getBoundLabelText());
		if(prmtRptPeriod.getValue() == null)
			sb.append("、").append(contRptPeriod.getBoundLabelText());
		if(pkStartDate.getValue() == null)
			sb.append("、").append(contStartDate.getBoundLabelText());
		if(pkEndDate.getValue() == null)
			sb.append("、").append(contEndDate.getBoundLabelText());
		if(sb.length() > 0){
			sb.append(EASResource.getString("com.dornemex.eas.tm.td.TDResource","NOTNULL"));
			MsgBox.showWarning(sb.substring(1));
    		SysUtil.abort();
		}
		
		// In copy mode, or whenever several companies are selected, one number per selected company
		// is required, for example "N1;N2" for two companies.
		if(OprtState.COPYADDNEW.equals(getOprtState()) || isBatchOperation()) {
	    	// Java's split drops trailing empty strings, so "N1;N2;" yields two numbers, and a
	    	// text with no ";" yields one.
	    	String[] nums = txtNumber.getText().split(";");
	    	List companyIds = TDUtils.getF7Value(prmtCompanyOrgUnit.getValue());
	    	// A copy for a single company passes with one number; two companies with "N1" alone
	    	// fail here.
	    	if(nums.length != companyIds.size()) {
	    		MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource","NotEnoughNumber"));
	    		SysUtil.abort();
	    	}
		}
	}
	
	/**
     * 判断是否需要批量操作
     * @return
     */
    private boolean isBatchOperation(){
    	// Batch mode means more than one company id is selected; exactly one uses the normal
    	// single-bill path.
    	List companyIds = TDUtils.getF7Value(prmtCompanyOrgUnit.getValue());
    	return companyIds.size() > 1;
    }
    
    /**
     * 批量处理
     * @throws Exception 
     */
    private void batchOperation(String method) throws Exception {
    	Throwable[] ex = null;
    	Map<String, Throwable> exceptionMap = new HashMap<String, Throwable>();
    	List companys = TDUtils.getF7ValueObject(prmtCompanyOrgUnit.getValue());
    	// Numbers are split on ";" and matched to companies by position, so nums[i] belongs to
    	// companys.get(i); checkRequiredFields enforces equal counts before a batch runs.
    	String[] nums = txtNumber.getText().split(";");
    	TaxOtherReportTemplateInfo templetInfo = getTemplateInfo();
		TaxOtherReportCollection reportColl = new TaxOtherReportCollection();
		TaxOtherReportInfo reportInfo = null;
		// Each company gets its own clone of editData, a fresh id so the clones persist as
		// separate bills, the matching number, the SAVE state and the template data when a
		// template is chosen.
		for(int i=0;i<companys.size();i++){
			// 新增一行
			reportInfo = (TaxOtherReportInfo) editData.clone();
			reportInfo.setId(BOSUuid.create(reportInfo.getBOSType()));
			reportInfo.setCompanyOrgUnit((CompanyOrgUnitInfo)companys.get(i));
			reportInfo.setNumber(nums[i]);
			reportInfo.setState(TaxReportStatusEnum.SAVE);
			reportInfo.setData(templetInfo != null? templetInfo.getData() : reportInfo.getData());
			reportColl.add(reportInfo);
		}
		
    	//保存错误单据的主键
		ArrayList exceptionIds = new ArrayList();
		//需要处理的单据集合保存的编码
		Map mapNumber = new HashMap();
		
		if (reportColl.size() > 0) {
			// Entries keep the order of reportColl, and the exceptions returned by batchExecute
			// are read by the same index to find the failing bill.
			BatchExecuteParamsEntry[] paramEntries = new BatchExecuteParamsEntry[reportColl.size()];
			for (int i = 0; i < reportColl.size(); i++) {
				if (reportColl.get(i) != null) {
					BatchExecuteParamsEntry entry = new BatchExecuteParamsEntry(
							new Class[] { CoreBaseInfo.class },
							new Object[] { reportColl.get(i) });
					paramEntries[i] = entry;
				}
			}
			// The server method is chosen by name, "save" or "submit", with a single CoreBaseInfo
			// parameter per call.
			BatchExecuteResult result = getBizInterface().batchExecute(method, new Class[] { CoreBaseInfo.class }, paramEntries);
			ex = result.getExceptions();
			// A non-null ex[i] marks bill i as failed; its id, number and exception are recorded
			// under the id for the message built below.
			for (int i = 0; i < ex.length; i++) {
				if (ex[i] != null) {
					exceptionMap.put(reportColl.get(i).getId().toString(), ex[i]);
					mapNumber.put(reportColl.get(i).getId().toString(), reportColl.get(i).getNumber());
					exceptionIds.add(reportColl.get(i).getId().toString());
					
				}
			}
		}
		
    	//批量处理提示信息
		StringBuffer errorMsg = new StringBuffer();
		Iterator iter = exceptionIds.iterator();
		String operatorName = method.equals("save") ? btnSave.getText() : btnSubmit.getText();
		// The message template receives the button text first; each failing number is then
		// formatted into it, followed by the exception text.
		String numbetMsg = TDUtils.getString("com.dornemex.eas.tm.td.TaxOtherReportResource", "oprtDetail",null,new Object[]{operatorName});
		while (iter.hasNext()) {
			String id = (String) iter.next();
			errorMsg.append(MessageFormat.format(numbetMsg, mapNumber.get(id)));
			if (!exceptionMap.isEmpty()) {
				errorMsg.append("，"
						+ ExceptionMessageUtility
								.getMessage(exceptionMap.get(id))
						+ "\n");
			} else {
				errorMsg.append("\n");
			}
		}
		// If any bill failed, a detail dialog lists the failures and the window stays open; if all
		// succeeded, the window is hidden before the success message.
		if (exceptionIds.size() > 0) {
			String oprtError = TDUtils.getString("com.dornemex.eas.tm.td.TaxOtherReportResource", "oprtError",null,new Object[]{operatorName});
			MsgBox.showDetailAndOK(this, oprtError, errorMsg.toString(), 8188);
		} else {
			// 关闭新增页面
			this.getUIWindow().hide();
			MsgBox.showWarning(TDUtils.getString("com.dornemex.eas.tm.td.TaxOtherReportResource", "oprtSuccess",null,new Object[]{operatorName}));
		}
	}
    
    /**
	 * 多级审批
	 */
	public void actionMultiapprove_actionPerformed(ActionEvent e) throws Exception {
		
		// The approval dialog runs for the current user on the selected bill; without a bill id it
		// shows that no workflow instance exists and aborts.
		String userID = SysContext.getSysContext().getCurrentUserInfo().getId().toString();
		
        String[] boID = new String[1];
        boID[0] = getSelectBOID();
		
		if(boID[0] == null)
		{ //没有工作流实例，不能执行审批操作
			MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_WFHasNotInstance"));		        
			abort();
		}
        //调用审批对话框
		MultiApproveUtil.multiapproveBills(this,userID, boID);
		          
	}
}
