/*
 * Shows full electronic invoices in a list backed by FullElectricInvoiceFactory, styles its number
 * columns and runs invoice actions such as delete, accept and cancel accept through dispatchAction
 * with the shared pwyInvoiceHelper, refreshing the list after each. A view stored in the UI
 * context under "ExchangeFilter" switches the list into a fixed-query mode: no quick filtering, no
 * default quick filter, and getQueryExecutor runs that stored view. If a container UI is passed in
 * the context, changing the invoice type combo asks that container to refresh. Otherwise the table
 * is laid out on its own. Before each query, beforeExcutQuery rewrites the quick-filter "deduct
 * flag empty / not empty" items into conditions that can run. getExportParam builds the export
 * filter from the selected rows or the current main query.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.xml.impl.MapStateManager;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.framework.query.QuickFilteringSupportManager;
import com.dornemex.eas.scm.common.client.ISCMFilter;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.InvoiceTypeTabEnum;
import com.dornemex.eas.tm.common.invoicePool.TMSourceType;
import com.dornemex.eas.tm.im.IncomeInvoiceActionEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.client.comp.PwyInvoiceHelper;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.InvoiceHelperParam;
import com.dornemex.eas.tm.im.util.ExplorerUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.rim.RIMUtil;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class FullElecInvoiceListUI extends AbstractFullElecInvoiceListUI
{
    private static final Logger logger = CoreUIObject.getLogger(FullElecInvoiceListUI.class);
    /**
     * Returned by getPropertyOfBizOrg as the property that holds the business organisation.
     */
    public final static String TBL_COMPANYID = "company.id";
    
    /**
     * Built once in initCommonQueryDialog and reused on later calls.
     */
    private CommonQueryDialog commonQueryDialog=null;
    /**
     * Created lazily by getFilterUI and added to the query dialog as its user panel.
     */
    private FullElecInvoiceFilterUI filterUI=null;
    QuickFilteringSupportItems qsi = new QuickFilteringSupportItems(true, true);
    /**
     * Shared helper passed to every dispatchAction call and used directly for the PWY accept
     * operation.
     */
    private PwyInvoiceHelper pwyInvoiceHelper = new PwyInvoiceHelper(this);
    
    /**
     * Kept in a field so initListeners registers the combo listener at most once.
     */
    private ItemListener cbInvoiceTypeTabChange = null ;
    
    public FullElecInvoiceListUI() throws Exception
    {
        super();
        // uiHelper is an inherited field and is set only after the superclass constructor has run.
        uiHelper = new ListUIHelper(this);
    }

    protected QuickFilteringSupportItems getQuickFilteringSupport() {
        // In exchange mode this returns null, so createQuickFilteringSupportManager builds its
        // manager with no items.
        if(getUIContext().get("ExchangeFilter") == null){
            return  qsi;
        }else{
            return null;
        }
    }
    
    public void onLoad() throws Exception {
        // The default quick filter is set only outside exchange mode, and it is set before
        // super.onLoad().
        if(getUIContext().get("ExchangeFilter") == null){
            this.setDefaultQuickFilterInfo();
        }
        super.onLoad();
        initColumnTable();
        initControl();
        // Listeners are added last, so the combo selection made in initControl does not reach
        // cbInvoiceTypeTabChange_Change on first load.
        initListeners();
    }
    
    protected void initControl(){
        super.cbInvoiceTypeTab.setSelectedItem(InvoiceTypeTabEnum.INVOICE_FULL_SPECOM);
        this.btnDelVoucher.setVisible(false);
        
		//列表放入到容器UI中展现
    	this.setContainerUI((IncomeInvoiceContainerUI)this.getUIContext().get("containerUI"));
    	if(this.getContainerUI() == null) {
        	//容器UI没有的话，进行一些UI布局的调整
    		this.kDLabelContainer1.setVisible(false);
    		// Without a container the label container is hidden, and the table gets fixed layout
    		// constraints of its own.
    		KDLayout.Constraints constraints = new KDLayout.Constraints(10, 10, 996, 581, 15);
            this.tblMain.putClientProperty("KDLayoutConstraints", constraints);
    	}
    }
    
    private void initListeners(){
        // Guard against adding a second listener if initListeners runs again.
        if(cbInvoiceTypeTabChange == null){
            this.cbInvoiceTypeTabChange = new ItemListener(){
                public void itemStateChanged(ItemEvent e) {
                    try{
                        // Exceptions from the refresh are logged and are not passed on to the
                        // Swing event thread.
                        cbInvoiceTypeTabChange_Change(e);
                    }catch(Exception e1){
                        logger.error(e1.getMessage(), e1);
                    }
                }};
            this.cbInvoiceTypeTab.addItemListener(this.cbInvoiceTypeTabChange);
        }
    }
    
    protected void cbInvoiceTypeTabChange_Change(ItemEvent e) throws Exception{
        // A combo change fires DESELECTED for the old item and SELECTED for the new one, so only
        // SELECTED is handled. This keeps it to one container refresh per change.
        if(ItemEvent.SELECTED != e.getStateChange()){
            return;
        }
        // A list opened on its own has no container to refresh, so nothing happens.
        if(this.getContainerUI() == null){
            return;
        }
        this.getContainerUI().refreshListUI((InvoiceTypeTabEnum)cbInvoiceTypeTab.getSelectedItem());
    }
    
    public void storeFields(){
        super.storeFields();
    }
    
    //用于增加二级菜单
    protected void initWorkButton() {
        super.initWorkButton();
        // Clones of the accept-related and voucher-deletion menu items become dropdown entries
        // under the accept and voucher toolbar buttons.
        btnAcceptInv.addAssistMenuItem(IMUtils.cloneMenuItem(this.menuPwyAccept));
        btnAcceptInv.addAssistMenuItem(IMUtils.cloneMenuItem(this.menuCancelAcceptInv));
        this.menuAcceptInv.setIcon(EASResource.getIcon("imgTbtn_recieversetting"));

        btnVoucher.addAssistMenuItem(IMUtils.cloneMenuItem(this.menuItemDelVoucher));
    }
    
    protected boolean isAllowDefaultSolutionNull(){
        return true;
    }
    
    
    public void actionView_actionPerformed(ActionEvent e) throws Exception {
        // View does nothing unless RIMUtil reports RIM as open. When it is open, the RIM invoice
        // query page is shown instead of a bill view.
        if(RIMUtil.isOpenRIM(null)){
            RIMUtil.openRIMPage(this, "aws_invoice_query_main");
        }
    }
    
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        String cancelMsg = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "ComfirmDelete", IMUtils
                .getLocale());
        // The delete runs only after the user confirms, as action DELINVOICE with type SAME. The
        // list is refreshed only in that branch.
        if (confirmDialog(cancelMsg)) {
            ActionParam params = new ActionParam();
            params.setAction(IncomeInvoiceActionEnum.DELINVOICE);
            params.setActiontype(IncomeInvoiceActionTypeEnum.SAME);

            dispatchAction(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "DeleteAction",
                    IMUtils.getLocale()), params);

            refreshList();
        }
    }
    
    public void actionDownLoadInvoice_actionPerformed(ActionEvent e) throws Exception {
        downloadInvoice(e);
    }

    public void actionViewInvoice_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        String invoiceId=this.getSelectedKeyValue();
        // Loads the invoice for the single selected key and starts from its PDF URL.
        FullElectricInvoiceInfo invoiceBill = FullElectricInvoiceFactory.getRemoteInstance().getFullElectricInvoiceInfo(new ObjectUuidPK(invoiceId));
        String viewInvoiceURL = invoiceBill.getPdfurl();
        // Only for RIM/PWY downloaded invoices, the URL falls back from PDF to download URL to
        // snapshot URL and is then wrapped by rimPageUrl. For example, a null PDF URL and a
        // download URL of "x" gives rimPageUrl("x", null). Other sources use the PDF URL as it is.
        if(TMSourceType.RIMPWYDOWNLOAD.equals(invoiceBill.getSourceType())){
            if(viewInvoiceURL == null){
                viewInvoiceURL = invoiceBill.getDownloadUrl();
            }
            if(viewInvoiceURL == null){
                viewInvoiceURL = invoiceBill.getSnapshotUrl();
            }
            viewInvoiceURL = RIMUtil.rimPageUrl(viewInvoiceURL,null);
        }
        if(StringUtils.isEmpty(viewInvoiceURL)){
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "InvoiceURL_NotExist", IMUtils.getLocale()));
            // abort stops the action here, so browse is never called with an empty URL.
            SysUtil.abort();
        }
        ExplorerUtil.browse(viewInvoiceURL);
    }

    public void actionClaimInvoice_actionPerformed(ActionEvent e) throws Exception {
        claimInvoice(e);
    }
    
    public void actionAcceptInv_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        ActionParam params = new ActionParam();
        // Accept and cancel accept both send ACCEPTCHECKINVOICE. Accept uses action type SAME and
        // cancel uses REVERSE.
        params.setAction(IncomeInvoiceActionEnum.ACCEPTCHECKINVOICE);
        params.setActiontype(IncomeInvoiceActionTypeEnum.SAME);
        dispatchAction(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "AcceptAction",
                IMUtils.getLocale()), params);
        refreshList();
    }

    public void actionCancelAcceptInv_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        ActionParam params = new ActionParam();
        params.setAction(IncomeInvoiceActionEnum.ACCEPTCHECKINVOICE);
        params.setActiontype(IncomeInvoiceActionTypeEnum.REVERSE);

        dispatchAction(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "CancelAcceptAction",
                IMUtils.getLocale()), params);
        
        refreshList();
    }
    
    public void actionPwyAccept_actionPerformed(ActionEvent e) throws Exception {        
        InvoiceHelperParam helperParam = new InvoiceHelperParam();
        // Runs through the helper for the current FI unit with needUpdate set. Unlike the other
        // actions it does not call refreshList here.
        helperParam.setCompany(SysContext.getSysContext().getCurrentFIUnit());
        helperParam.setNeedUpdate(true);
        helperParam.setOperation(InvoiceHelperParam.OPR_FULLELEC_ACCEPT);
        pwyInvoiceHelper.invoiceHelperAction(helperParam);
    }

    public void actionUseing_actionPerformed(ActionEvent e) throws Exception {
        useing(e);
    }
    
    public void actionSupplier_actionPerformed(ActionEvent e) throws Exception {
        setSupplier(e);
    }
    
    public void actionSetProject_actionPerformed(ActionEvent e) throws Exception {
        this.setProject(e);
    }
    
    public void actionDeduct_actionPerformed(ActionEvent e) throws Exception {
        deduct(e);
    }
    
    public void actionTaxTransfer_actionPerformed(ActionEvent e) throws Exception {
        taxTransfer(e);
    }
    
    /**
     * 【调用后台处理方法】 operName 操作名称  <p>
     *
     * params  操作参数
     * @throws EASBizException
     * @throws BOSException
     */
    private boolean dispatchAction(String operName, ActionParam params) throws BOSException, 
        EASBizException {
        // Delegates to the inherited four-argument overload with null as the third argument and
        // the shared helper. Callers in this class ignore the boolean result.
        return dispatchAction(operName, params, null, pwyInvoiceHelper);
    }
    
    protected IQueryExecutor getQueryExecutor(IMetaDataPK queryPK, EntityViewInfo viewInfo)
    {
        // In exchange mode the view passed in is replaced by the one from the context. Its
        // selector is cleared and it becomes mainQuery, so export and the query dialog work on
        // that same object.
        if(getUIContext().get("ExchangeFilter") != null){
            viewInfo = (EntityViewInfo) getUIContext().get("ExchangeFilter");
            viewInfo.getSelector().clear();
            mainQuery = viewInfo;
        }
        return super.getQueryExecutor(queryPK, viewInfo);
    }
    
    protected boolean isFootVisible(){
        return true;        
    } 
    
    protected Map<String, BigDecimal> getSumMap4FootRow(List<String> fieldSumList) throws Exception {
        // The base sums are passed to reCalHeadColumns for the effective tax amount column, named
        // both by its upper-case query alias and by its property path. The same map is then
        // returned.
        Map<String, BigDecimal> originalSumMap = super.getSumMap4FootRow(fieldSumList);
        reCalHeadColumns(new String[]{"CHECKABS.EFFECTIVETAXAMT"}, new String[]{"checkAbs.effectiveTaxAmt"}, originalSumMap);
        return originalSumMap;
    }    
    
    protected ICoreBase getBizInterface() throws Exception {
        // Also serves as the permission interface through getPermInterface.
        return FullElectricInvoiceFactory.getRemoteInstance();
    }

    protected OrgType getMainBizOrgType() {
        return OrgType.Company;
    }
    
    private void initColumnTable(){
        // Amount columns show two decimals with grouping, so 1234567.5 shows as "1,234,567.50".
        // All styled columns are right-aligned, and each key must name an existing tblMain column.
        String[] amtfields = new String[]{"invoiceAmount", "totalTaxAmount", "checkAbs.effectiveTaxAmt", "totalAmount", 
                "entry.taxAmount", "entry.detailAmount", "entry.amount", 
                "deductTaxAmt", "unTransferTaxAmt", "transferTaxAmt"};
        for(int i = 0; i < amtfields.length; i++ ){
            tblMain.getColumn(amtfields[i]).getStyleAttributes().setNumberFormat("#,##0.00");
            tblMain.getColumn(amtfields[i]).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
        }
        String[] pricefields = new String[]{"entry.unitPrice", "entry.num"};
        for(int i = 0; i < pricefields.length; i++){
            // Price and quantity keep up to ten optional decimals, so 12.5 shows as "12.5" and 3
            // as "3".
            tblMain.getColumn(pricefields[i]).getStyleAttributes().setNumberFormat("#,##0.##########");
            tblMain.getColumn(pricefields[i]).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
        }
        String[] taxRatefields = new String[]{"entry.taxRate"};
        for(int i = 0; i < taxRatefields.length; i++){
            tblMain.getColumn(taxRatefields[i]).getStyleAttributes().setNumberFormat("%{0.##########}f");
            tblMain.getColumn(taxRatefields[i]).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);            
        }
    }

    public String[] getMergeColumnKeys(){
        // Only head-level keys are returned. None of the entry.* columns styled in initColumnTable
        // are in this list.
        String[] columns = {"id", "number",
                "company.number", "company.name",
                "createTime","bizBillType.name", "bizBillNumber",
                "invoiceType","invoiceNo","invoiceDate",
                "invoiceAmount","totalTaxAmount","checkAbs.effectiveTaxAmt","totalAmount",
                "invoiceStatus","checkStatus","currentAccountType",
                "currAcctSupplier.number","currAcctSupplier.name",
                "isAccept","acceptUser.number","acceptUser.name","acceptInvoiceDate",
                "salerName","salerTaxNo","buyerName","buyerTaxNo","drawer",
                "incomeType.name","fiDeduct","deductTaxAmt","unTransferTaxAmt","transferTaxAmt","taxTransferItem.number", "taxTransferItem.name",
                "type", "originalInvoiceCode", "originalInvoiceNo", "invalidDate",
                "fiVouchered","ownVoucherType.name","ownVoucherNumber", 
                
                "isBusiness", "voucherPeriod.number", "voucherType.name", "voucherNumber", 
                "isPayment", 
                "project.number","project.name",
                "checkAbs.checkState","checkAbs.checkTime","checkUser.number","checkUser.name","checkAbs.checkWay","checkAbs.checkPurpose","taxPeriod.number",                
                "checkAbs.confirmState","checkAbs.confirmTime","confirmUser.number","confirmUser.name",
                
                "checkAbs.checkType", "remark", 
                "sourceType","downloadUrl", "batchNo", 
                "bizBillType.webViewUrl", "company.id", "bizBillID", 
                
                "isNonCompliant", "nonCompliantState", "nonCompliantExplain"};
        return columns;
    }    
    
    protected String[] getLocateNames()
    {
        // Locating rows in the list works on invoice number only.
        String[] locateNames = {"invoiceNo"};
        return locateNames;
    }
    
    protected String getPropertyOfBizDate(){
        return "createTime";
    }
    
    protected String getPropertyOfBizOrg(OrgType mainBizOrgType){
        // The company id is used whatever organisation type is passed in.
        return TBL_COMPANYID;
    }
    
    public QuickFilteringSupportManager createQuickFilteringSupportManager()
    	throws Exception {
        	// An existing manager is reused, and view-for-id-list mode also returns whatever is
        	// already stored, possibly null.
        	if(isViewForIdList() || (getQuickFilteringSupportManager() != null)){
        		return getQuickFilteringSupportManager();
        	}
            QuickFilteringSupportItems qfsi = getQuickFilteringSupport();
            // The BOS type is set only when quick-filter items exist (that is, outside exchange
            // mode) and a business type is known.
            if(qfsi != null && getBizType() != null){
        		qfsi.setBosType(getBizType().toString());
        	}
            return new QuickFilteringSupportManager(this, qfsi, tblMain);
    }
    
    protected CommonQueryDialog initCommonQueryDialog() {
        if(commonQueryDialog==null)	{
            // mainQuery is given an empty view before the base dialog is built, so it is never
            // null from here on.
            if (mainQuery == null){
                mainQuery = new EntityViewInfo();
            }
            commonQueryDialog = super.initCommonQueryDialog();
            // The list becomes the dialog owner only when the context supplies no "OwnerWindow".
            if(this.getUIContext().get("OwnerWindow") == null){
                commonQueryDialog.setOwner(this);
            }
            try {
                commonQueryDialog.setProcessor(new IMCommonProcessor(this));
                // The filter panel must implement ISCMFilter for this cast, and it is switched to
                // support several organisations.
                ISCMFilter filterUI = (ISCMFilter)getFilterUI();
                filterUI.setIsSupportMultiOrgs(true);
                commonQueryDialog.addUserPanel(getFilterUI());
            }catch (Exception e) {
                // Any failure while setting up the processor or filter panel is logged and shown,
                // and then the action is aborted.
                logger.info(e);
                handUIException(e);
                SysUtil.abort();
            }
            commonQueryDialog.setWidth(510);
            commonQueryDialog.setHeight(300);
        }
        return commonQueryDialog;
    }
    
    private CustomerQueryPanel getFilterUI() throws Exception {
        if (filterUI == null) {
            filterUI = new FullElecInvoiceFilterUI();            
            // Permission checks are skipped only when the context value is exactly Boolean.TRUE. A
            // string such as "true" does not count.
            if (Boolean.TRUE.equals(this.getUIContext().get("IGNORE_DATAPERMISSION_CHECK"))){
                filterUI.setIgnorePermission(true);
            }
        }        
        return filterUI;
    }
    
    public void actionExportData_actionPerformed(ActionEvent e) throws Exception{
    	
    	ArrayList para = getExportParam();
		// As written, getExportParam returns a list with one element, so the exception branch is
		// reached only if an override returns null or an empty list.
		if (para != null && para.size() > 0) {            
		    DatataskCaller task = new DatataskCaller();
		    task.setParentComponent(this);
		    task.setMainOrgContext(getMainOrgContext());
		    task.invoke(para,1);            
		} else
			throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
    }
    
    protected void beforeExcutQuery(EntityViewInfo ev) {
    	super.beforeExcutQuery(ev);
    	// Nothing is rewritten when there is no view or the view has no filter.
    	if (ev != null)
        {
    		FilterInfo filter = ev.getFilter();
    		if(filter == null) return;    		    		
            
    		FilterItemCollection filterItems = filter.getFilterItems();
    		FilterInfo filterNew = new FilterInfo();
    		boolean hasDeduct = false;
    		// Items are copied in their original order, one for one, so the #n references in the
    		// copied mask string still point at the same positions.
    		for(int i = 0; i < filterItems.size(); i++){
    			FilterItemInfo filterItem = filterItems.get(i);    			
    			//快速过滤中"抵扣标识为空/不为空"的条件需转换为可执行的过滤条件
    			if(filterItem.getStateManager() instanceof MapStateManager 
    					&& "fiDeduct".equalsIgnoreCase((String)filterItem.getStateManager().getStateValue("propertyName"))
    					&& "EMPTY".equalsIgnoreCase((String)filterItem.getStateManager().getStateValue("compareValue"))){
    				Set deductSet = new HashSet();    				    				
    				// "Is empty" becomes the placeholder id IS NOT null, which keeps the item
    				// count and position. The real condition is added after the loop. "Not empty"
    				// becomes fiDeduct in {"1","2"}.
    				if(CompareType.IS.equals((CompareType)filterItem.getStateManager().getStateValue("compareType"))){
    					hasDeduct = true;
    					filterItem = new FilterItemInfo("id", null, CompareType.ISNOT);
    				}else{
    					deductSet.add("1");
    					deductSet.add("2");
    					filterItem = new FilterItemInfo("fiDeduct", deductSet, CompareType.INCLUDE);	
    				}    				
    			}
    			filterNew.getFilterItems().add(filterItem);
    		}
    		filterNew.setMaskString(filter.getMaskString());
    		// For "is empty", (fiDeduct = "0" OR fiDeduct is null) is ANDed with the rebuilt
    		// filter. For example, mask "#0 AND #1" with #1 as the placeholder ends up requiring
    		// that condition as well. If the merge fails it is only logged, and the placeholder
    		// alone is left.
    		if(hasDeduct){
    			FilterInfo filterDeduct = new FilterInfo();
    			filterDeduct.getFilterItems().add(new FilterItemInfo("fiDeduct", "0", CompareType.EQUALS));
    			filterDeduct.getFilterItems().add(new FilterItemInfo("fiDeduct", null, CompareType.EQUALS));
    			filterDeduct.setMaskString("(#0 OR #1)");    			
				try {
					filterNew.mergeFilter(filterDeduct, "AND");
				} catch (BOSException e) {
					logger.error(e.getMessage(), e);
				}    				
    		}
            // The view is cleared and given the rebuilt filter in place of the original one.
            ev.clear();            
            ev.setFilter(filterNew);            
        }
    }
        
    protected ArrayList getExportParam() {
        DatataskParameter param = new DatataskParameter();
        // Export task settings: solution "fullElectricInvoice", mode 1, and an alias from the
        // invoice resource bundle.
        param.solutionName =  "fullElectricInvoice";
        param.datataskMode = 1;
        param.alias=IMUtils.getString("com.dornemex.eas.tm.common.invoicePool.FullElecInvoiceResource", "FullElectricInvoice", IMUtils.getLocale());
        param.varList = new ArrayList();
        Hashtable hashtable = new Hashtable();
		// Selected ids are collected into a set, so duplicate ids appear only once in the INCLUDE
		// condition.
		Set selectIds = new HashSet(getSelectedIdValues());
        try {
	        // Selected rows narrow the export to their ids, ANDed with the current main query
	        // filter. With no selection the main query filter is used alone. With neither, the
	        // context table stays empty.
	        if(selectIds.size() > 0){    
                FilterInfo filter = new FilterInfo();
	        	filter.getFilterItems().add
	        		(new FilterItemInfo("id", selectIds, CompareType.INCLUDE));
	        	filter.mergeFilter(mainQuery.getFilter(), "AND");    	
	        	hashtable.put("filter", filter);
	        }else if (mainQuery != null)
	            hashtable.put("filter", mainQuery.getFilter());
		} catch (Exception ex) {
			
		}

        param.setContextParam(hashtable);
        ArrayList paramList=new ArrayList(); 
        paramList.add(param);
        return paramList;
    }
    
    public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}
   
    public SelectorItemCollection getSelectors() {

		SelectorItemCollection sic = super.getSelectors();
		// serialNo is added to the base selectors, so it is loaded together with them.
		sic.add("serialNo");
		return sic;
	}
    
}
