/*
 * Drives the income-invoice list screen: it loads invoices through the inherited list query,
 * formats and merges the table columns, and turns toolbar actions into an ActionParam sent through
 * dispatchAction, a server call on the invoice business or facade interface, a data-task import or
 * export, or a modal dialog. Most row actions call checkSelected first and refreshList afterwards,
 * so the table shows the server's changes. An "ExchangeFilter" entry in the UI context puts the
 * screen into a fixed-view mode: getQueryExecutor swaps in that view, and the default filter and
 * quick filtering are switched off. mainQuery is shared state; getQueryExecutor and
 * initCommonQueryDialog set it, and the export and footer-sum code read it. The static PlayWithTax
 * window is shared by all instances and is created only when the screen opens with a
 * "MainMenuName" context entry.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.KDTMenuManager;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.framework.query.QuickFilteringSupportManager;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.scm.common.client.ISCMFilter;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.pwt.client.PlayWithTax;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.InvoiceTypeTabEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceActionEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.client.comp.PwyInvoiceHelper;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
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
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class IncomeInvoiceListUI extends AbstractIncomeInvoiceListUI
{
	private static final Logger logger = CoreUIObject.getLogger(IncomeInvoiceListUI.class);
    public static final String KEY_STARTDATE = "startDate";
	public static final String KEY_ENDDATE = "endDate";
	/**
	 * Static, so a single PlayWithTax instance serves every list screen of this class in the JVM;
	 * onLoad creates it lazily and actionPlayWithTax_actionPerformed only toggles it when it
	 * exists.
	 */
	private static PlayWithTax playWithTax;
	// table column keys
	public static final String TBL_ID="id";
	public static final String TBL_INVOICECODE="invoiceCode";
	public static final String TBL_INVOICENUMBER="invoiceNumber";
	public static final String TBL_BIZDATE = "bizDate";
    public static final String TBL_COMPANYID = "company.id";
    public static final String TBL_STATUS="status";
    public static final String TBL_AMOUNTTAX = "amountTax";
    public static final String TBL_TAXNUMBER="taxNumber";
	public static final String TBL_BILLINGCOMPANY="billingCompany";
	public static final String TBL_AMOUNT = "amount";
	public static final String TBL_TAX = "tax";
	public static final String TBL_EFFECTIVETAXAMT = "effectiveTaxAmt";
	public static final String TBL_ENTRY_TAXRATE = "entries.taxRate";
	
	/**
	 * Bound to this screen; dispatchAction passes it on every dispatched row action, and the Pwy
	 * accept and receive actions call it directly.
	 */
	private PwyInvoiceHelper pwyInvoiceHelper = new PwyInvoiceHelper(this);

    /**
     * output class constructor
     * @throws Exception 
     */
    public IncomeInvoiceListUI() throws Exception
    {
        super();
        // Assigned after super() so that actionDelVoucher_actionPerformed can delegate to a
        // ListUIHelper bound to this screen.
        uiHelper = new ListUIHelper(this);
    }
    
	/**
	 * Startup order matters: the default quick filter is set before super.onLoad runs, the
	 * controls are initialised before their listener is registered, and the tooltips are attached
	 * last.
	 */
	public void onLoad() throws Exception {
    	// The PlayWithTax window is attached and its button and menu are enabled only when the
    	// screen was opened with a "MainMenuName" entry; without it they stay in their inherited
    	// state.
    	if(this.getUIContext().get("MainMenuName")!=null){
    		btnPlayWithTax.setEnabled(true);
    		menuPlayWithTax.setEnabled(true);
    		if(playWithTax == null){
				playWithTax=new PlayWithTax();
			}
			playWithTax.addPlayWithTaxWindow(this,"IMS");
			btnPlayWithTax.setEnabled(true);
			menuPlayWithTax.setEnabled(true);
		}
    	// An exchange view supplies its own filter, so no default quick filter is installed in
    	// that mode.
    	if(this.getUIContext().get("ExchangeFilter") == null){
    		this.setDefaultQuickFilterInfo();
    	}
		super.onLoad();
        initControl();
        initListeners();
        initColumnTable();
        btnDelVoucher.setVisible(false);
        
        btnGenApOtherBill.setEnabled(true);
        // Adds a data-upgrade entry to the business menu of this list; the "1" is passed through
        // unchanged.
        IMClientUtils.addDataUpgradeListUI(this, menuBiz, "1");
        
    	addCustomerToolTip();
    }

    /**
     * Called from onLoad before initListeners, so selecting the special-invoice tab here does not
     * fire cbInvoiceTypeTabChange_Change or refresh the container.
     */
    protected void initControl(){
    	this.cbInvoiceTypeTab.setSelectedItem(InvoiceTypeTabEnum.INVOICE_SPECOM);
    	this.setContainerUI((IncomeInvoiceContainerUI) this.getUIContext().get("containerUI"));
    	if(this.getContainerUI()==null){		// opened without a container: hide the tab selector and let the table fill the panel
    		this.kDLabelContainer.setVisible(false);
    		// Without a container the table is moved to (10,10) and given a 996 by 581 area,
    		// taking the space that the hidden tab label used.
    		KDLayout.Constraints cons = new KDLayout.Constraints(10, 10, 996, 581, 15);
    		this.tblMain.putClientProperty("KDLayoutConstraints", cons);
    	}
    }
    
    /**
     * The null check means repeated calls register only one ItemListener on the tab combo;
     * exceptions from the handler are logged, not passed on to Swing.
     */
    private void initListeners(){
    	if(this.cbInvoiceTypeTabChange==null){
			cbInvoiceTypeTabChange = new ItemListener(){
				public void itemStateChanged(ItemEvent e) {
					try {
						IncomeInvoiceListUI.this.cbInvoiceTypeTabChange_Change(e);
					} catch (Exception e1) {
						logger.error(e1.getMessage(),e1);
					}
				}
			};
			this.cbInvoiceTypeTab.addItemListener(cbInvoiceTypeTabChange);
    	}
    }

    /**
     * A combo selection change fires a DESELECTED and then a SELECTED event; only the SELECTED one
     * (value 1) goes on, so the container refreshes once per change.
     */
    protected void cbInvoiceTypeTabChange_Change(ItemEvent e) throws Exception {
    	if(1!=e.getStateChange()){
			return;
		}
    	// Without a container there is no other list to switch to, so tab changes do nothing.
    	if(this.getContainerUI()==null){
    		return;
    	}
    	this.getContainerUI().refreshListUI((InvoiceTypeTabEnum)this.cbInvoiceTypeTab.getSelectedItem());
    }

    private ItemListener cbInvoiceTypeTabChange = null;
    
    private InvoiceTabListUI ui = null;
	private KDTMenuManager tm = null;
	
	// quick filtering
	QuickFilteringSupportItems qsi = new QuickFilteringSupportItems(true, true);
	/**
	 * Built once by initCommonQueryDialog and reused on every later call.
	 */
	private CommonQueryDialog commonQueryDialog = null;
    private CommonQueryDialog downloadQueryDialog = null;
    protected RptParams params = null;

    /**
     * Each tooltip takes its title from the shared tooltip resource map by an "INCOMEINVOICE_"
     * key; the tax-transfer tooltip also gets a second text made of the operation title and a help
     * address joined by a semicolon.
     */
    protected void addCustomerToolTip() {
    	TMToolTipUtil.setToolTipInfo(btnClaimInvoice, new TMToolTipInfo("btnClaimInvoice", TMToolTipResourceUtil.FIELDTITLE_MAP.get("INCOMEINVOICE_ClaimInvoice"), ""));
    	TMToolTipUtil.setToolTipInfo(btnDeduct, new TMToolTipInfo("btnDeduct", TMToolTipResourceUtil.FIELDTITLE_MAP.get("INCOMEINVOICE_Deduct"), ""));
    	TMToolTipUtil.setToolTipInfo(btnAcceptInv, new TMToolTipInfo("btnAcceptInv", TMToolTipResourceUtil.FIELDTITLE_MAP.get("INCOMEINVOICE_AcceptInv"), ""));
    	TMToolTipUtil.setToolTipInfo(btnReceiveInv, new TMToolTipInfo("btnReceiveInv", TMToolTipResourceUtil.FIELDTITLE_MAP.get("INCOMEINVOICE_ReceiveInv"), ""));
    	TMToolTipUtil.setToolTipInfo(btnSetProject, new TMToolTipInfo("btnSetProject", TMToolTipResourceUtil.FIELDTITLE_MAP.get("INCOMEINVOICE_SetProject"), ""));
    	TMToolTipUtil.setToolTipInfo(btnTaxTransfer, new TMToolTipInfo("btnTaxTransfer", TMToolTipResourceUtil.FIELDTITLE_MAP.get("INCOMEINVOICE_TaxTransfer"), TMToolTipResourceUtil.FIELDTITLE_MAP.get("OPERATIONTITLE")+";"+"https://learning.example/school/131409739569238272?productLineId=8"));
    }
    /**
     * Every column key listed here must be a column of tblMain, because each is looked up
     * directly.
     */
    private void initColumnTable() {    	
		String amtfields[] = new String[]{"amount", "tax", 
				"amountTax", "effectiveTaxAmt", "unTransferTaxAmt",
				"transferTaxAmt" ,"entries.money","entries.taxAmt",
				"entries.taxTotal","deductTaxAmt" };
		for(int i=0; i<amtfields.length; i++) {
			// Money columns get two fixed decimals with grouping, so 1234.5 shows as 1,234.50.
			this.tblMain.getColumn(amtfields[i]).getStyleAttributes().setNumberFormat("#,##0.00");
			this.tblMain.getColumn(amtfields[i]).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
		}
		String pricefields[] = new String[] { "entries.taxExcluded", "entries.taxPrice", "entries.quantity" };
		for(int i=0; i<pricefields.length; i++) {
			// Price and quantity columns show up to ten decimals with no trailing zeros, so 2.5000
			// shows as 2.5 and 1234 shows as 1,234.
			this.tblMain.getColumn(pricefields[i]).getStyleAttributes().setNumberFormat("#,##0.##########");
			this.tblMain.getColumn(pricefields[i]).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
		}
		String taxRatefields[] = new String[] { "entries.taxRate" };
		for(int i=0; i<taxRatefields.length; i++) {
			// The tax rate uses the table's own format pattern and is right-aligned like the other
			// numeric columns.
			this.tblMain.getColumn(taxRatefields[i]).getStyleAttributes().setNumberFormat("%{0.##########}f");
			this.tblMain.getColumn(taxRatefields[i]).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
		}
    }
    // an exchange filter passed in the UI context replaces the query view
    protected IQueryExecutor getQueryExecutor(IMetaDataPK queryPK,EntityViewInfo viewInfo)
    {
    	// The view's selector is cleared before use, and the view is stored in mainQuery so that
    	// export and footer sums work on the same exchange view.
    	if(this.getUIContext().get("ExchangeFilter") != null ){
    		viewInfo = (EntityViewInfo) this.getUIContext().get("ExchangeFilter");
        	viewInfo.getSelector().clear();
        	this.mainQuery = viewInfo;
    	}
    	return super.getQueryExecutor(queryPK, viewInfo);
    }


	/**
	 * The initPermActions exceptions are handled here so that the remaining button setup still
	 * runs.
	 */
	protected void initWorkButton() {
		super.initWorkButton();
		
		try {
			this.initPermActions();
		} catch (Exception e) {
			this.handleException(e);
		}
		// Menu items are cloned because a Swing component can have only one parent, and the
		// originals must stay in their own menus.
		btnAcceptInv.addAssistMenuItem(IMUtils.cloneMenuItem(this.menuPwyAccept));
		btnAcceptInv.addAssistMenuItem(IMUtils.cloneMenuItem(this.menuCancelAcceptInv));
		btnReceiveInv.addAssistMenuItem(IMUtils.cloneMenuItem(this.menuPwyReceive));
		btnReceiveInv.addAssistMenuItem(IMUtils.cloneMenuItem(this.menuCancelReceiveInv));
		menuAcceptInv.setIcon(EASResource.getIcon("imgTbtn_recieversetting"));
		menuReceiveInv.setIcon(EASResource.getIcon("imgTbtn_advancedsetting"));
		btnVoucher.addAssistMenuItem(IMUtils.cloneMenuItem(this.menuItemDelVoucher));
		this.actionSupplier.setEnabled(true);
		this.btnGenApOtherBill.setIcon(EASResource.getIcon("imgTbtn_collatethereunder"));
		this.menuGenApOtherBill.setEnabled(true);
		this.menuGenApOtherBill.setIcon(EASResource.getIcon("imgTbtn_collatethereunder"));
		// The other-payable-bill button and menu item are set up but hidden here.
		this.btnGenApOtherBill.setVisible(false);
		this.menuGenApOtherBill.setVisible(false);
	}
	
	/**
	 * The company is the main business organisation; getPropertyOfBizOrg and getPropertyOfBizDate
	 * return the same paths as the TBL_COMPANYID and TBL_BIZDATE column keys.
	 */
	protected OrgType getMainBizOrgType() {
		return OrgType.Company;
	}

	protected String getPropertyOfBizOrg(OrgType type) {
		return "company.id";
	}

	protected String getPropertyOfBizDate() {
		return "bizDate";
	}
	
	/**
	 * A new manager is built only for a normal list with no manager yet; otherwise the existing
	 * one, which may be null, is returned. In exchange-view mode getQuickFilteringSupport returns
	 * null, so the bos type is not set and the manager gets null items.
	 */
	public QuickFilteringSupportManager createQuickFilteringSupportManager() throws Exception {
		if (!isViewForIdList() && (this.getQuickFilteringSupportManager() == null)) {
			QuickFilteringSupportItems qfsi = getQuickFilteringSupport();
			if (qfsi != null && getBizType() != null) {
				qfsi.setBosType(getBizType().toString());
			}
			return new QuickFilteringSupportManager(this, qfsi, this.tblMain);
		} else {
			return this.getQuickFilteringSupportManager();
		}
	}
    protected String getEditUIName()
    {
        return "com.dornemex.eas.tm.im.client.IncomeInvoiceEditUI";
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return IncomeInvoiceFactory.getRemoteInstance();
    }

    protected boolean isOrderByIDForBill()
    {
        return false;
    }
    
    /**
     * Lists header-level fields only; no "entries." key appears, so cells from different entry
     * rows of the same invoice are merged while entry columns stay per row.
     */
    public String[] getMergeColumnKeys() {
        String[] columns = {
        		"id","bizDate","invoiceCode","invoiceNumber","invoiceType",
        		"billingCompany","taxNumber","currentAccountType"
        		,"amount","tax","amountTax","status","project.name"
        		,"project.number","isCreditNote","company.number","company.name","description"
        		,"acceptUser.name","acceptUser.number","acceptInvoiceDate","isPurchaseSyn","isAccept"
        		,"receiveUser.name","receiveUser.number","receiveDate","isReceive","resourceType"
        		,"fiVouchered","voucherType.number","voucherType.name","voucherNumber","belongTaxPeriod.number"
        		,"isIssue","currentAccount.name","currAcctSupplier.name","currAcctSupplier.number"
        		,"currAcctCustomer.name","currAcctCustomer.number" ,"creator.number" ,"creator.name"
        		,"auditor.name","auditor.number" ,"contact","bankInformation","isInTax","password"
        		,"isCheck" ,"dueDate" ,"pdfUrl","incomeType.name"
        		,"isDeduct"  ,"reBusiness","receiveSeq","invoiceTypeSign","deductTaxAmt"
        		,"bizBillType.name","bizBillNumber" ,"bizVoucherType.name","bizVoucherNumber"
        		,"bizVoucherPeriod.number","isPayment","tmInvoiceType","checkStatus","buyerTaxNo"
        		,"buyerName","buyerAddressPhone" ,"buyerAccount","drawer" ,"reviewer" 
        		,"payee" ,"sourceInvoiceCode" ,"sourceInvoiceNumber","invalidDate" 
        		,"transferTaxAmt","unTransferTaxAmt","taxTransferItem.name","checkState"
        		,"checkTime" ,"checkUser.number" ,"checkUser.name","checkPurpose"
        		,"checkWay" ,"confirmState" ,"confirmTime","confirmUser.number"
        		,"confirmUser.name","effectiveTaxAmt","taxPeriod.number","checkType"
        		,"batchNo","notDeductibleType","isNonCompliant","nonCompliantState"
        		,"nonCompliantExplain"};
        return columns;
    }
    
    /**
     * When RIM is open, viewing goes to its invoice query page instead of the normal edit form.
     */
    public void actionView_actionPerformed(ActionEvent e) throws Exception {
		if(RIMUtil.isOpenRIM(null))
			RIMUtil.openRIMPage(this, "aws_invoice_query_main");
		else
			super.actionView_actionPerformed(e);
	}

	@Override
	protected IMetaDataPK getDownloadQueryMetaDataPK() {
		return new MetaDataPK("com.dornemex.eas.framework.report.app","CommRptEmptyQuery");
	}
	
	public void actionDownLoadInvoice_actionPerformed(ActionEvent e) throws Exception {
		downloadInvoice(e);
	}
	
	/**
	 * Nothing is dispatched unless the user confirms; the list is refreshed only after a confirmed
	 * delete.
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		String cancelMsg = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "ComfirmDelete", IMUtils.getLocale());
		if(this.confirmDialog(cancelMsg)){
			ActionParam params = new ActionParam();
			params.setAction(IncomeInvoiceActionEnum.DELINVOICE);
			params.setActiontype(IncomeInvoiceActionTypeEnum.SAME);
			this.dispatchAction(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "DeleteAction", IMUtils.getLocale()), params);
			this.refreshList();
		}
	}
	
	/**
	 * Accept and cancel-accept send the same ACCEPTINVOICE action and differ only in type: SAME
	 * applies it, REVERSE undoes it.
	 */
	public void actionAcceptInv_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		ActionParam params = new ActionParam();
		params.setAction(IncomeInvoiceActionEnum.ACCEPTINVOICE);
		params.setActiontype(IncomeInvoiceActionTypeEnum.SAME);
		this.dispatchAction(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "AcceptAction", IMUtils.getLocale()), params);
		this.refreshList();
	}
	
	public void actionCancelAcceptInv_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		ActionParam params = new ActionParam();
		params.setAction(IncomeInvoiceActionEnum.ACCEPTINVOICE);
		params.setActiontype(IncomeInvoiceActionTypeEnum.REVERSE);
		this.dispatchAction(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "CancelAcceptAction", IMUtils.getLocale()), params);
		this.refreshList();
	}
	
	/**
	 * Runs the "acceptInvoice" import solution with mode 0 under the current main org; the list is
	 * refreshed whether or not a parameter list was built.
	 */
	public void actionImportAcceptInv_actionPerformed(ActionEvent e) throws Exception {
		DatataskCaller task = new DatataskCaller();
		task.setParentComponent(this);
		task.setMainOrgContext(this.getMainOrgContext());	
		if(getImportAcceptParam() != null){
			task.invoke(getImportAcceptParam(),0);
		}
		this.refreshList();
	}
	protected ArrayList getImportAcceptParam(){
		com.dornemex.eas.tools.datatask.DatataskParameter param = new com.dornemex.eas.tools.datatask.DatataskParameter();
		String solutionName = "acceptInvoice";
		param.solutionName = solutionName;
		ArrayList paramList = new ArrayList();
		paramList.add(param);
		return paramList;
	}
	
	/**
	 * Receive and cancel-receive mirror the accept pair with RECEIVEINVOICE and SAME or REVERSE.
	 */
	public void actionReceiveInv_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		ActionParam params = new ActionParam();
		params.setAction(IncomeInvoiceActionEnum.RECEIVEINVOICE);
		params.setActiontype(IncomeInvoiceActionTypeEnum.SAME);
		this.dispatchAction(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "ReceiveAction", IMUtils.getLocale()), params);
		this.refreshList();
	}
	
	public void actionCancelReceiveInv_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		ActionParam params = new ActionParam();
		params.setAction(IncomeInvoiceActionEnum.RECEIVEINVOICE);
		params.setActiontype(IncomeInvoiceActionTypeEnum.REVERSE);
		this.dispatchAction(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "CancelReceiveAction", IMUtils.getLocale()), params);
		this.refreshList();
	}
	
	/**
	 * Runs the "receiveInvoice" import solution the same way as the accept import.
	 */
	public void actionImportReceiveInv_actionPerformed(ActionEvent e) throws Exception {
		DatataskCaller task = new DatataskCaller();
		task.setParentComponent(this);
		task.setMainOrgContext(this.getMainOrgContext());	
		if(getImportReceiveParam() != null){
			task.invoke(getImportReceiveParam(),0);
		}
		this.refreshList();
	}
	protected ArrayList getImportReceiveParam(){
		com.dornemex.eas.tools.datatask.DatataskParameter param = new com.dornemex.eas.tools.datatask.DatataskParameter();
		String solutionName = "receiveInvoice";
		param.solutionName = solutionName;
		ArrayList paramList = new ArrayList();
		paramList.add(param);
		return paramList;
	}
	
	/**
	 * Three dispatches share one ActionParam: a CHECK, then a CHECK in batch mode, and only if
	 * both return true and the dialog is confirmed, a SAME carrying the chosen period number.
	 */
	public void actionBelongPeriod_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		ActionParam params = new ActionParam();
		params.setAction(IncomeInvoiceActionEnum.SETTAXPERIOD);
		params.setActiontype(IncomeInvoiceActionTypeEnum.CHECK);
		if(!this.dispatchAction(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "SetPeriodAction", IMUtils.getLocale()), params)){
			return;
		}
		params.setBatch(true);
		if(!this.dispatchAction(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "SetPeriodAction", IMUtils.getLocale()), params)){
			return;
		}
		String[] companyIds = KDTableUtil.getSelectRowFieldValue(this.tblMain, TBL_COMPANYID);
		UIContext uiContext = new UIContext(this);
		// Only the company of the first selected row is passed to the period dialog.
		uiContext.put("companyId", companyIds[0]);
		String uiClass = "com.dornemex.eas.tm.im.client.SetTaxPeriodUI";
		IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);
		uiWindow.show();
		SetTaxPeriodUI setTaxPeriodUI =(SetTaxPeriodUI) uiWindow.getUIObject();
		if(setTaxPeriodUI.isConfirm()){
			String periodNumber = "";
			// With no period chosen the number is sent as an empty string; a period number of 5 is
			// sent as "5".
			if(setTaxPeriodUI.getPeriod() != null){
				periodNumber = setTaxPeriodUI.getPeriod().getNumber()+"";
			}
			params.setActiontype(IncomeInvoiceActionTypeEnum.SAME);
			params.put("params",periodNumber);
			this.dispatchAction(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "SetPeriodAction", IMUtils.getLocale()), params);
			this.refreshList();
		}
	}
	
	/**
	 * Return and cancel-return use RETRUNINVOICE with SAME or REVERSE.
	 */
	public void actionReturnInv_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		ActionParam params = new ActionParam();
		params.setAction(IncomeInvoiceActionEnum.RETRUNINVOICE);
		params.setActiontype(IncomeInvoiceActionTypeEnum.SAME);
		this.dispatchAction(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "ReturnInvAction", IMUtils.getLocale()), params);
		this.refreshList();
	}
	
	public void actionCancelReturnInv_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		ActionParam params = new ActionParam();
		params.setAction(IncomeInvoiceActionEnum.RETRUNINVOICE);
		params.setActiontype(IncomeInvoiceActionTypeEnum.REVERSE);
		this.dispatchAction(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "CancelReturnInvAction", IMUtils.getLocale()), params);
		this.refreshList();
	}
	
	/**
	 * Exchange needs exactly one selected invoice; zero or several selections show a message and
	 * abort before any server call.
	 */
	public void actionExchangeInv_actionPerformed(ActionEvent e) throws Exception {
		List selectedIds = this.getSelectedIdValues();
		if(selectedIds==null || selectedIds.size()==0 ){
			MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "SelectRecord", IMUtils.getLocale()));
			SysUtil.abort();
		}else{
			if(selectedIds.size()>1){
				MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "ExchangeInvOnlyOne", IMUtils.getLocale()));
				SysUtil.abort();
			}
		}
		Map params = new HashMap();
		params.put("idList",selectedIds);
		params.put("isExchange", true);
		// The facade check runs before any status or lock check, with the selected ids and an
		// isExchange flag.
		IncomeInvoiceFacadeFactory.getRemoteInstance().checkExchange(params);
		Object[] ids = KDTableUtil.getSelectRowFieldValue(this.tblMain,"id");
		Object[] amounts = KDTableUtil.getSelectRowFieldValue(this.tblMain,TBL_AMOUNTTAX);
		String[] invoiceCodes = KDTableUtil.getSelectRowFieldValue(this.tblMain, TBL_INVOICECODE);
		String[] invoiceNumbers = KDTableUtil.getSelectRowFieldValue(this.tblMain, TBL_INVOICENUMBER);
		String[] taxNumbers = KDTableUtil.getSelectRowFieldValue(this.tblMain, TBL_TAXNUMBER);
		String[] status = KDTableUtil.getSelectRowFieldValue(this.tblMain, TBL_STATUS);
		String[] companyIds = KDTableUtil.getSelectRowFieldValue(this.tblMain, TBL_COMPANYID);
		String[] billcompanys= KDTableUtil.getSelectRowFieldValue(this.tblMain, TBL_BILLINGCOMPANY);
		// only returned invoices can be exchanged
		if(!status[0].equals(IncomeStatusEnum.RETURN.getAlias())){
			MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "SelectReturnInvoice", IMUtils.getLocale()));
			SysUtil.abort();
		}
		IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
		ArrayList idList = new ArrayList();
		String id = (String)ids[0];
		// The lock key is the invoice id plus the "ExchangeInv" suffix, so an id "abc" locks
		// "abcExchangeInv"; this keeps the exchange lock apart from other locks on the same
		// invoice.
		idList.add((id+lockExchangeInv));
		try {
            Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);
            // A false entry means another session holds the lock, so the exchange is refused.
            if(!(Boolean)map.get(id+lockExchangeInv)){
            	MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "Lock_ExchangeInv", IMUtils.getLocale()));
            	SysUtil.abort();
            }
            UIContext uiContext = new UIContext(this);
			uiContext.put("billId", ids[0]);
			uiContext.put("invoiceCode", invoiceCodes[0]);
			uiContext.put("invoiceNumber",invoiceNumbers[0]);
			// Tax number and amount are passed as null when those columns give no values.
			uiContext.put("taxNumber",taxNumbers != null?taxNumbers[0]:null);
			uiContext.put("amount",amounts != null?amounts[0]:null);
			uiContext.put("companyId", companyIds[0]);
			uiContext.put("billcompany", billcompanys[0]);
			// The exchange permission is checked for the current user against the invoice's
			// company before the dialog opens.
			PermissionFactory.getRemoteInstance().checkFunctionPermission(new ObjectUuidPK(getUserInfo().getId()), new ObjectUuidPK(companyIds[0]), "im_incomeInvoice_exchange");
			String uiClass = "com.dornemex.eas.tm.im.client.IncomeInvoiceExchangeUI";
			IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);
			uiWindow.show();
		} finally {
			 // Runs on every exit from the try, including an abort, a permission failure or a
			 // normal close of the dialog, so the lock never outlives the action.
			 mutexServiceControl.batchReleaseObjIDForUpdate(idList);
        }
		this.refreshList();
	}
	
	/**
	 * Cancel-exchange asks for confirmation and then sends EXCHANGEINVOICE with REVERSE.
	 */
	public void actionCancelExchangeInv_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		String cancelMsg = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "CancelExchangeConfirm", IMUtils.getLocale());
		if(this.confirmDialog(cancelMsg)){
			ActionParam params = new ActionParam();
			params.setAction(IncomeInvoiceActionEnum.EXCHANGEINVOICE);
			params.setActiontype(IncomeInvoiceActionTypeEnum.REVERSE);
			this.dispatchAction(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "CancelExchangeAction", IMUtils.getLocale()), params);
			this.refreshList();
		}
	}
	private static final String lockExchangeInv = "ExchangeInv";
	
	/**
	 * Passes null and this screen's PwyInvoiceHelper to the inherited four-argument overload and
	 * returns its result; callers such as actionBelongPeriod_actionPerformed stop on false.
	 */
	private boolean dispatchAction(String operName,ActionParam params) throws BOSException, EASBizException {
		return dispatchAction(operName, params, null, pwyInvoiceHelper);
	}

	public void actionUseing_actionPerformed(ActionEvent e) throws Exception {
		useing(e);
	}

	public void actionDeduct_actionPerformed(ActionEvent e) throws Exception {
		deduct(e);
	}

	/**
	 * output actionSupplier_actionPerformed
	 */
	public void actionSupplier_actionPerformed(ActionEvent e) throws Exception {
		setSupplier(e);
	}
	
	/**
	 * The general import runs the "incomeInvoice" solution, the same solution name that
	 * getExportParam uses.
	 */
	protected ArrayList getImportParam(){
		com.dornemex.eas.tools.datatask.DatataskParameter param = new com.dornemex.eas.tools.datatask.DatataskParameter();
		String solutionName = "incomeInvoice";
		param.solutionName = solutionName;
		ArrayList paramList = new ArrayList();
		paramList.add(param);
		return paramList;
	}
	
	/**
	 * The invoice is loaded with "voucher.*" added to the usual selectors so checkBizAllow can see
	 * the voucher; the inherited edit runs only if every check passes.
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		String id = this.getSelectedKeyValue();
		SelectorItemCollection selectors = getSelectors();
		selectors.add(new SelectorItemInfo("voucher.*"));
		IncomeInvoiceInfo editData = IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceInfo(new ObjectUuidPK(id),selectors);
		checkBizAllow(editData);
		super.actionEdit_actionPerformed(e);
	}

	/**
	 * Checks run in a fixed order and the first match warns and aborts: confirmed authentication,
	 * then accepted, then received, then vouchered.
	 */
	private void checkBizAllow(IncomeInvoiceInfo editData) {
		if(editData.getCheckAbs()!=null && com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum.Confirmed.equals(editData.getCheckAbs().getConfirmState())){
			MsgBox.showWarning(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "NotEdit_Authenticate", IMUtils.getLocale()));
			SysUtil.abort();
		}else if(editData.isIsAccept()){
			MsgBox.showWarning(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "NotEdit_Accept", IMUtils.getLocale()));
			SysUtil.abort();
		}else if(editData.isIsReceive()){
			MsgBox.showWarning(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "NotEdit_Receive", IMUtils.getLocale()));
			SysUtil.abort();
		}else if(editData.getVoucher()!=null){
			MsgBox.showWarning(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "NotEdit_Voucher", IMUtils.getLocale()));
			SysUtil.abort();
		}
	}

	/**
	 * Mode 1 runs the data task as an export; a null or empty parameter list raises a
	 * FrameWorkException instead.
	 */
	public void actionExportData_actionPerformed(ActionEvent e) throws Exception {
        ArrayList para = getExportParam();;
        if(para != null  && para.size()>0){
            DatataskCaller task = new DatataskCaller();
        	task.setParentComponent(this);
        	task.setMainOrgContext(this.getMainOrgContext());
        	task.invoke(para,1);
        }
        else{
        	throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
        }
    }  
	
	protected ArrayList getExportParam(){
		DatataskParameter param = new DatataskParameter();
		param.solutionName = "incomeInvoice";
		param.datataskMode = 1;
		param.alias = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "IncomeInvoice", IMUtils.getLocale());
		param.varList = new ArrayList();
		Hashtable hashtable = new Hashtable();
		// The HashSet drops repeated ids, so three selected entry rows of one invoice add that id
		// to the filter only once.
		Set selectIds = new HashSet(this.getSelectedIdValues());
		try {
			if(selectIds.size() > 0){
				// Selected ids become an INCLUDE filter ANDed with the current query filter, so
				// only selected rows that also match the current filter are exported.
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("id",selectIds,
						CompareType.INCLUDE));
				filter.mergeFilter(mainQuery.getFilter(), "AND");
				hashtable.put("filter", filter);
			}
			else if(mainQuery != null){
				hashtable.put("filter", mainQuery.getFilter());
			}
		} catch (Exception e) {}
		param.setContextParam(hashtable);
		ArrayList paramList = new ArrayList();
		paramList.add(param);
		return paramList;
	}
	/**
	 * Returns true so the list ignores the control-unit filter; rows are limited by the company
	 * organisation instead.
	 */
	protected boolean isIgnoreCUFilter() {
		return true;
	}

	/**
	 * Nine fields take part in locate searches, including the entry product name and the three
	 * money columns.
	 */
	protected String[] getLocateNames() {
		String[] locateNames = new String[9];
        locateNames[0] = "invoiceCode";
        locateNames[1] = "invoiceNumber";
        locateNames[2] = "bizVoucherNumber";
        locateNames[3] = "entries.productName";
        locateNames[4] = "billingCompany";
        locateNames[5] = "description";
        locateNames[6] = "amount";
        locateNames[7] = "tax";
        locateNames[8] = "amountTax";
        return locateNames;
	}

	/**
	 * Returns an empty filter until the query dialog has produced a result, and then the dialog's
	 * common filter.
	 */
	protected FilterInfo getDialogViewFilterForQuery() {
    	FilterInfo filterInfo = new FilterInfo();
    	
    	if(this.getDialog().getEntityViewInfoResult() != null) {
    		filterInfo = this.getDialog().getCommonFilter();
    	}
    	return filterInfo;
	}

	  public ICoreBase getPermInterface()
	    throws Exception
	  {
		  return getBizInterface();
	  }

	  /**
	   * mainQuery is created before the inherited dialog is built. The owner is set to this screen
	   * only when no "OwnerWindow" is in the context, and any failure while adding the processor
	   * or filter panel is shown and then aborts.
	   */
	  protected CommonQueryDialog initCommonQueryDialog()
	  {
		if (this.commonQueryDialog == null) {
			if (this.mainQuery == null) {
				this.mainQuery = new EntityViewInfo();
			}
			this.commonQueryDialog = super.initCommonQueryDialog();
			if(this.getUIContext().get("OwnerWindow") == null){
				this.commonQueryDialog.setOwner(this);
			}
			try {
				this.commonQueryDialog.setProcessor(new IMCommonProcessor());
				// The filter panel is switched to multi-organisation support before it is added to
				// the dialog.
				ISCMFilter filterUI = (ISCMFilter)this.getFilterUI();
				filterUI.setIsSupportMultiOrgs(true);
				this.commonQueryDialog.addUserPanel(getFilterUI());
			} catch (Exception e) {
				logger.info(e);
				this.handUIException(e);
				SysUtil.abort();
			}
			this.commonQueryDialog.setWidth(510);
			this.commonQueryDialog.setHeight(300);
		}

		return this.commonQueryDialog;
	  }
	
	private IncomeInvoiceFilterUI filterUI = null;
	/**
	 * Built once and reused. Permission checks are skipped only when the context holds
	 * Boolean.TRUE under "IGNORE_DATAPERMISSION_CHECK"; a string "true" does not count.
	 */
	private CustomerQueryPanel getFilterUI() throws Exception{
		if(this.filterUI == null){
			this.filterUI = new IncomeInvoiceFilterUI();
			if(Boolean.TRUE.equals(getUIContext().get("IGNORE_DATAPERMISSION_CHECK"))) {
				this.filterUI.setIgnorePermission(true);
			}
			
		}
		return this.filterUI;
	}
	
	/**
	 * The default filter is skipped in exchange-view mode because the view passed in already holds
	 * the filter.
	 */
	protected boolean initDefaultFilter()
	  {
		if(this.getUIContext().get("ExchangeFilter") != null ){
			return false;
		}
		return true;
	  }
	
	protected boolean isNotQuickFilteringSupport()
    {
        return super.isNotQuickFilteringSupport();
    }
	
	protected boolean isFootVisible()
    {
        return true;
    }
	
	/**
     * Computes the footer row sums; the effective tax amount is summed once per invoice.
     * 
     * @param fieldSumList fields to sum
     * @return
     * @throws Exception
     */
    protected Map<String, BigDecimal> getSumMap4FootRow(List<String> fieldSumList) throws Exception {
    	Map<String, BigDecimal> originalSumMap = super.getSumMap4FootRow(fieldSumList);
    	// The result-set column "CHECKABS.EFFECTIVETAXAMT" is re-summed and stored under the
    	// property key "checkAbs.effectiveTaxAmt", replacing the base sum, which would count the
    	// value once per entry row.
    	reCalHeadColumns(new String[]{"CHECKABS.EFFECTIVETAXAMT"},(new String[]{"checkAbs.effectiveTaxAmt"}), originalSumMap);
        return originalSumMap;
    }
    /**
     * Re-sums header columns over the main query, counting each invoice id once.
     * @param columnNames result set columns to sum
     * @param queryPropNames keys in the sum map for each column
     * @param originalSumMap sum map to update
     * @return
     */
    protected Map<String,BigDecimal> reCalHeadColumns(String[] columnNames,String[] queryPropNames,Map<String,BigDecimal> originalSumMap){ 
    	try {			
			// columnNames and queryPropNames are paired by position and must have the same length.
			int size = columnNames.length;
			BigDecimal[] result = new BigDecimal[size];
			String preId = "";
			String nowId = "";
			Set<String> seenIds = new HashSet<String>();
			// Runs the whole main query again, not only the loaded rows, so the sums cover every
			// matching invoice.
			IQueryExecutor iexec = this.getQueryExecutor(this.mainQueryPK, this.mainQuery);
			IRowSet rs = iexec.executeQuery();
			int y=0;
			while(rs.next()){
				nowId = rs.getString("ID");
			// An ID seen before is skipped, so each ID is added to the sums only once, and preId
			// always holds the last ID that was added to the sums.
			if(!seenIds.add(nowId)){
				continue;
			}
			   y=size;
				for(int x=0;x<y;x++){
					if(result[x]==null){
						result[x]=BigDecimal.ZERO;
					}
					// A null cell counts as zero.
					result[x] = result[x].add(rs.getBigDecimal(columnNames[x])==null?BigDecimal.ZERO:rs.getBigDecimal(columnNames[x]));
				}
				preId = nowId;
			}
			// If the query returns no rows, each result slot stays null and null is stored in the
			// map for that key.
			for(int i=0,j=size;i<j;i++){
				originalSumMap.put(queryPropNames[i],result[i]);
			}
		} 
    	catch (Exception e) {
    		// On failure the error is shown and the map is returned with whatever keys were
    		// already updated.
    		handUIException(e);
		}
		return originalSumMap;
    }
    /**
     * Stops with a message when the invoice has no PDF address; for invoices from the RIM Pwy
     * download source the address is turned into a RIM page address before it opens with the
     * invoice and company ids.
     */
    public void actionViewInvoice_actionPerformed(ActionEvent e) throws Exception {
    	this.checkSelected();
    	String invoiceId = this.getSelectedKeyValue();
    	IncomeInvoiceInfo invoiceBill = IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceInfo(new ObjectUuidPK(invoiceId));
    	String viewInvoiceURL = invoiceBill.getPdfUrl();
    	if(StringUtils.isEmpty(viewInvoiceURL)){
    		MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "InvoiceURL_NotExist", IMUtils.getLocale()));
    		SysUtil.abort();
    	}
    	if(InvResourceType.INV_RIM_PWYDOWNLOAD.equals(invoiceBill.getResourceType())){
    		viewInvoiceURL = RIMUtil.rimPageUrl(viewInvoiceURL, null);
    	}
    	ExplorerUtil.viewInvoice(invoiceBill.getId().toString(),invoiceBill.getCompany().getId().toString(),viewInvoiceURL);
	}
    
	/**
	 * Accept through the Pwy helper runs for the current financial unit with update on, and marks
	 * this screen as its source.
	 */
	public void actionPwyAccept_actionPerformed(ActionEvent e) throws Exception {
		InvoiceHelperParam helperParam = new InvoiceHelperParam();
		helperParam.setCompany(SysContext.getSysContext().getCurrentFIUnit());
		helperParam.setNeedUpdate(true);
		helperParam.setOperation(InvoiceHelperParam.OPR_ACCEPT);
		helperParam.getParams().put("sourceUI", "IncomeInvoiceListUI");
		pwyInvoiceHelper.invoiceHelperAction(helperParam);
	}

	/**
	 * Same as the Pwy accept but for receiving, and with no source marker.
	 */
	public void actionPwyReceive_actionPerformed(ActionEvent e)
			throws Exception {
		InvoiceHelperParam helperParam = new InvoiceHelperParam();
		helperParam.setCompany(SysContext.getSysContext().getCurrentFIUnit());
		helperParam.setNeedUpdate(true);
		helperParam.setOperation(InvoiceHelperParam.OPR_RECEIVE);
		pwyInvoiceHelper.invoiceHelperAction(helperParam);
	}

	public void actionTaxTransfer_actionPerformed(ActionEvent e) throws Exception {
		taxTransfer(e);
	}

	public void actionClaimInvoice_actionPerformed(ActionEvent e) throws Exception {
		claimInvoice(e);
	}
	
	/**
	 * The helper runs first with the company column and the voucher-delete permission key, and the
	 * inherited deletion runs afterwards.
	 */
	public void actionDelVoucher_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.actionDelVoucher_actionPerformed(e, tblMain, TBL_COMPANYID, "im_incomeInvoice_delvoucher");
		super.actionDelVoucher_actionPerformed(e);
	}

	public void actionGenApOtherBill_actionPerformed(ActionEvent e)
			throws Exception {
		this.checkSelected();
    	ArrayList selectedIds = getSelectedIdValues();
    	
    	Map param = new HashMap();
    	param.put("ids", selectedIds);
    	Map checkMap = new HashMap();
    	// check which invoices may generate other payable bills; stop if none pass
    	checkMap = IncomeInvoiceFactory.getRemoteInstance().checkBeforeGenApOtherBill(param);

    	ArrayList<String> passedList = (ArrayList)checkMap.get("passedList");
    	ArrayList<String> passedIDList = (ArrayList)checkMap.get("passedIDList");
    	String checkErrorMsg = (String) checkMap.get("errorMsg");
    	
    	if (passedList.size()==0) {
    			MsgBox.showDetailAndOK(this,IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "genApOtherBill_checkUnpass", IMUtils.getLocale()),
    					checkErrorMsg, 1);
        		SysUtil.abort();
    	}
    	
 	   	param.put("passedList", passedList);
 	   	param.put("passedIDList", passedIDList);
    	Map retMap = IncomeInvoiceFactory.getRemoteInstance().genApOtherBill(param);
    	String totalMsg = "";
    	String msg="";
    	
    	if (retMap.get("totalMsg") != null)
    		totalMsg = retMap.get("totalMsg").toString();
    	else {
	    	if (retMap.get("successCount") != null && retMap.get("failCount") != null) {
	    		int successCount = (Integer)retMap.get("successCount");
	    		int failCount = (Integer)retMap.get("failCount");
	    		// Invoices rejected by the pre-check count as failures: with 5 selected, 3 passed,
	    		// and the server reporting 2 successes and 1 failure, the message shows 2 and 1 +
	    		// 5 - 3 = 3.
	    		failCount = failCount + selectedIds.size()-passedList.size();
	    		totalMsg = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "GenAPOtherBill_TotalMsg",
	    				IMUtils.getLocale(), new Object[]{successCount,failCount});
	    	}
    	}
    	if (retMap.get("msg") != null) {
    		msg = retMap.get("msg").toString();
    		// Semicolons are removed from the server detail text before it is shown.
    		msg = msg.replace(";", "");
    	}
   	
    	StringBuffer sb = new StringBuffer();
    	// Pre-check errors come first under their own heading, followed by a blank line and then
    	// the server detail text.
    	if (!StringUtils.isEmpty(checkErrorMsg)) {
    		sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "checkCanGenAPStepFailed", IMUtils.getLocale())).append("\r\n");
    		sb.append(checkErrorMsg).append("\r\n");
    	}
    	if(sb.length()>0) sb.append("\r\n");
    	msg = sb.toString() + msg;
    	
	    // Any detail text gives a detail dialog with the summary as title; otherwise only the
	    // summary is shown.
	    if (!StringUtils.isEmpty(msg)) {
	    	MsgBox.showDetailAndOK(this, totalMsg, msg, 1);
    	} else {
    		MsgBox.showInfo(totalMsg);
    	}
		this.refreshList();
	}


	public void actionSetProject_actionPerformed(ActionEvent e) throws Exception {
		setProject(e);
	}

	/**
	 * Adds number, invoice type and serial number to the inherited selectors;
	 * actionEdit_actionPerformed loads with these before adding the voucher.
	 */
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = super.getSelectors();
		sic.add("number");
		sic.add("tmInvoiceType");
		sic.add("serialNo");
		return sic;
	}

	/**
	 * Toggles the shared window's visibility; does nothing when onLoad never created it.
	 */
	public void actionPlayWithTax_actionPerformed(ActionEvent e)
			throws Exception {
		if (playWithTax != null && playWithTax.playWithTaxWindow != null)
			playWithTax.playWithTaxWindow.setVisible(!playWithTax.playWithTaxWindow.isVisible());
	}
	
	/**
	 * TMMsgBox handles the exception first, and the inherited handling runs only when it returns
	 * true.
	 */
	public void handUIException(Throwable exc) {
		if (TMMsgBox.handUIException(this, exc, "IMS"))
			super.handUIException(exc);
	}
	
	/**
	 * Quick filtering is turned off in exchange-view mode by returning null, matching
	 * initDefaultFilter returning false there.
	 */
	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		if (this.getUIContext().get("ExchangeFilter") == null ){
			return qsi;
		}else{
			return null;
		}
		
	}
}
