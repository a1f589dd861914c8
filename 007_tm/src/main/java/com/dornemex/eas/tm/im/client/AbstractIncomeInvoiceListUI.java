/*
 * Builds the income invoice list screen: twenty-four actions, eleven toolbar buttons, nine menu
 * items, an invoice-type combo box, and the columns of the inherited tblMain. The constructor runs
 * jbInit and then initUIP. jbInit assigns resHelper first, then creates and registers every action
 * under a key equal to its field name, then creates the components, binds the buttons and one menu
 * item to actions, and finally adds the table columns. Each inner action class forwards
 * actionPerformed to a matching handler on the outer instance and sends any exception to
 * handUIException. Every handler here is empty except the one for deleting vouchers, which calls
 * the superclass.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.KDTMenuManager;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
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
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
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

/**
 * InvoiceTabListUI supplies tblMain, actionVoucher and the actionDelVoucher_actionPerformed
 * reached through super. This class is abstract, so only a subclass is instantiated.
 */
public abstract class AbstractIncomeInvoiceListUI extends com.dornemex.eas.tm.im.client.InvoiceTabListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractIncomeInvoiceListUI.class);
    /**
     * Toolbar buttons. jbInit binds each one to a single action, and btnVoucher to the inherited
     * actionVoucher.
     */
    protected KDWorkButton btnAcceptInv;
    protected KDWorkButton btnClaimInvoice;
    protected KDWorkButton btnDeduct;
    protected KDWorkButton btnDelVoucher;
    protected KDWorkButton btnDownLoadInvoice;
    protected KDWorkButton btnGenApOtherBill;
    protected KDWorkButton btnPlayWithTax;
    protected KDWorkButton btnReceiveInv;
    protected KDWorkButton btnSetProject;
    protected KDWorkButton btnTaxTransfer;
    protected KDWorkButton btnVoucher;
    /**
     * initUIContentLayout places the combo box in the header. This class adds no items and no
     * listener to it, and nothing here calls cbInvoiceTypeTabChange_Change.
     */
    protected KDComboBox cbInvoiceTypeTab;
    protected KDLabelContainer kDLabelContainer;
    /**
     * Menu items. jbInit creates and names all nine but binds only menuItemDelVoucher to an
     * action.
     */
    protected KDMenuItem menuAcceptInv;
    protected KDMenuItem menuCancelAcceptInv;
    protected KDMenuItem menuCancelReceiveInv;
    protected KDMenuItem menuGenApOtherBill;
    protected KDMenuItem menuItemDelVoucher;
    protected KDMenuItem menuPlayWithTax;
    protected KDMenuItem menuPwyAccept;
    protected KDMenuItem menuPwyReceive;
    protected KDMenuItem menuReceiveInv;
    /**
     * Each action field stays null until jbInit constructs it inside the constructor, before
     * initUIP runs.
     */
    protected ActionSupplier actionSupplier = null;
    protected ActionDownLoadInvoice actionDownLoadInvoice = null;
    protected ActionAcceptInv actionAcceptInv = null;
    protected ActionCancelAcceptInv actionCancelAcceptInv = null;
    protected ActionImportAcceptInv actionImportAcceptInv = null;
    protected ActionReceiveInv actionReceiveInv = null;
    protected ActionCancelReceiveInv actionCancelReceiveInv = null;
    protected ActionImportReceiveInv actionImportReceiveInv = null;
    protected ActionBelongPeriod actionBelongPeriod = null;
    protected ActionReturnInv actionReturnInv = null;
    protected ActionCancelReturnInv actionCancelReturnInv = null;
    protected ActionExchangeInv actionExchangeInv = null;
    protected ActionCancelExchangeInv actionCancelExchangeInv = null;
    protected ActionUseing actionUseing = null;
    protected ActionDeduct actionDeduct = null;
    protected ActionViewInvoice actionViewInvoice = null;
    protected ActionPwyAccept actionPwyAccept = null;
    protected ActionPwyReceive actionPwyReceive = null;
    protected ActionTaxTransfer actionTaxTransfer = null;
    protected ActionClaimInvoice actionClaimInvoice = null;
    protected ActionDelVoucher actionDelVoucher = null;
    protected ActionGenApOtherBill actionGenApOtherBill = null;
    protected ActionSetProject actionSetProject = null;
    protected ActionPlayWithTax actionPlayWithTax = null;

    /**
     * The order matters: jbInit must finish so the actions, components and table columns exist
     * before initUIP runs.
     */
    public AbstractIncomeInvoiceListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Assigned before the title and before any action, because every inner action constructor
        // reads its NAME string through resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractIncomeInvoiceListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionSupplier = new ActionSupplier(this);
        // Every registration key equals its field name, for example "actionSupplier", so a lookup
        // by that string returns the same instance this field holds.
        getActionManager().registerAction("actionSupplier", actionSupplier);
        this.actionDownLoadInvoice = new ActionDownLoadInvoice(this);
        getActionManager().registerAction("actionDownLoadInvoice", actionDownLoadInvoice);
        this.actionAcceptInv = new ActionAcceptInv(this);
        getActionManager().registerAction("actionAcceptInv", actionAcceptInv);
        this.actionCancelAcceptInv = new ActionCancelAcceptInv(this);
        getActionManager().registerAction("actionCancelAcceptInv", actionCancelAcceptInv);
        this.actionImportAcceptInv = new ActionImportAcceptInv(this);
        getActionManager().registerAction("actionImportAcceptInv", actionImportAcceptInv);
        this.actionReceiveInv = new ActionReceiveInv(this);
        getActionManager().registerAction("actionReceiveInv", actionReceiveInv);
        this.actionCancelReceiveInv = new ActionCancelReceiveInv(this);
        getActionManager().registerAction("actionCancelReceiveInv", actionCancelReceiveInv);
        this.actionImportReceiveInv = new ActionImportReceiveInv(this);
        getActionManager().registerAction("actionImportReceiveInv", actionImportReceiveInv);
        this.actionBelongPeriod = new ActionBelongPeriod(this);
        getActionManager().registerAction("actionBelongPeriod", actionBelongPeriod);
        this.actionReturnInv = new ActionReturnInv(this);
        getActionManager().registerAction("actionReturnInv", actionReturnInv);
        this.actionCancelReturnInv = new ActionCancelReturnInv(this);
        getActionManager().registerAction("actionCancelReturnInv", actionCancelReturnInv);
        this.actionExchangeInv = new ActionExchangeInv(this);
        getActionManager().registerAction("actionExchangeInv", actionExchangeInv);
        this.actionCancelExchangeInv = new ActionCancelExchangeInv(this);
        getActionManager().registerAction("actionCancelExchangeInv", actionCancelExchangeInv);
        this.actionUseing = new ActionUseing(this);
        getActionManager().registerAction("actionUseing", actionUseing);
        this.actionDeduct = new ActionDeduct(this);
        getActionManager().registerAction("actionDeduct", actionDeduct);
        this.actionViewInvoice = new ActionViewInvoice(this);
        getActionManager().registerAction("actionViewInvoice", actionViewInvoice);
        this.actionPwyAccept = new ActionPwyAccept(this);
        getActionManager().registerAction("actionPwyAccept", actionPwyAccept);
        this.actionPwyReceive = new ActionPwyReceive(this);
        getActionManager().registerAction("actionPwyReceive", actionPwyReceive);
        this.actionTaxTransfer = new ActionTaxTransfer(this);
        getActionManager().registerAction("actionTaxTransfer", actionTaxTransfer);
        this.actionClaimInvoice = new ActionClaimInvoice(this);
        getActionManager().registerAction("actionClaimInvoice", actionClaimInvoice);
        this.actionDelVoucher = new ActionDelVoucher(this);
        getActionManager().registerAction("actionDelVoucher", actionDelVoucher);
        this.actionGenApOtherBill = new ActionGenApOtherBill(this);
        getActionManager().registerAction("actionGenApOtherBill", actionGenApOtherBill);
        this.actionSetProject = new ActionSetProject(this);
        getActionManager().registerAction("actionSetProject", actionSetProject);
        this.actionPlayWithTax = new ActionPlayWithTax(this);
        getActionManager().registerAction("actionPlayWithTax", actionPlayWithTax);
        // Buttons and menu items are created after all actions, so the setAction calls further
        // down receive built actions rather than the null initial values.
        this.btnAcceptInv = new KDWorkButton();
        this.btnAcceptInv.setName("btnAcceptInv");
        this.btnClaimInvoice = new KDWorkButton();
        this.btnClaimInvoice.setName("btnClaimInvoice");
        this.btnDeduct = new KDWorkButton();
        this.btnDeduct.setName("btnDeduct");
        this.btnDelVoucher = new KDWorkButton();
        this.btnDelVoucher.setName("btnDelVoucher");
        this.btnDownLoadInvoice = new KDWorkButton();
        this.btnDownLoadInvoice.setName("btnDownLoadInvoice");
        this.btnGenApOtherBill = new KDWorkButton();
        this.btnGenApOtherBill.setName("btnGenApOtherBill");
        this.btnPlayWithTax = new KDWorkButton();
        this.btnPlayWithTax.setName("btnPlayWithTax");
        this.btnReceiveInv = new KDWorkButton();
        this.btnReceiveInv.setName("btnReceiveInv");
        this.btnSetProject = new KDWorkButton();
        this.btnSetProject.setName("btnSetProject");
        this.btnTaxTransfer = new KDWorkButton();
        this.btnTaxTransfer.setName("btnTaxTransfer");
        this.btnVoucher = new KDWorkButton();
        this.btnVoucher.setName("btnVoucher");
        this.cbInvoiceTypeTab = new KDComboBox();
        this.cbInvoiceTypeTab.setName("cbInvoiceTypeTab");
        this.kDLabelContainer = new KDLabelContainer();
        this.kDLabelContainer.setName("kDLabelContainer");
        this.menuAcceptInv = new KDMenuItem();
        this.menuAcceptInv.setName("menuAcceptInv");
        this.menuCancelAcceptInv = new KDMenuItem();
        this.menuCancelAcceptInv.setName("menuCancelAcceptInv");
        this.menuCancelReceiveInv = new KDMenuItem();
        this.menuCancelReceiveInv.setName("menuCancelReceiveInv");
        this.menuGenApOtherBill = new KDMenuItem();
        this.menuGenApOtherBill.setName("menuGenApOtherBill");
        this.menuItemDelVoucher = new KDMenuItem();
        this.menuItemDelVoucher.setName("menuItemDelVoucher");
        this.menuPlayWithTax = new KDMenuItem();
        this.menuPlayWithTax.setName("menuPlayWithTax");
        this.menuPwyAccept = new KDMenuItem();
        this.menuPwyAccept.setName("menuPwyAccept");
        this.menuPwyReceive = new KDMenuItem();
        this.menuPwyReceive.setName("menuPwyReceive");
        this.menuReceiveInv = new KDMenuItem();
        this.menuReceiveInv.setName("menuReceiveInv");
        // Binds each button to its action, so clicking the button runs that action's
        // actionPerformed and, from there, the matching handler below.
        this.btnAcceptInv.setAction(actionAcceptInv);
        this.btnClaimInvoice.setAction(actionClaimInvoice);
        this.btnDeduct.setAction(actionDeduct);
        this.btnDelVoucher.setAction(actionDelVoucher);
        this.btnDownLoadInvoice.setAction(actionDownLoadInvoice);
        this.btnGenApOtherBill.setAction(actionGenApOtherBill);
        this.btnPlayWithTax.setAction(actionPlayWithTax);
        this.btnReceiveInv.setAction(actionReceiveInv);
        this.btnSetProject.setAction(actionSetProject);
        this.btnTaxTransfer.setAction(actionTaxTransfer);
        // actionVoucher is not declared in this class; it comes from the superclass chain and must
        // already be built when this line runs.
        this.btnVoucher.setAction(actionVoucher);
        // The menu item shares one action instance with btnDelVoucher, so both reach the same
        // handler.
        this.menuItemDelVoucher.setAction(actionDelVoucher);
        // Adds one column per key in TBLMAIN_COLUMNS, in array order, so a column's index equals
        // its array position. For example, "id" is 0, "bizDate" is 1 and "invoiceCode" is 2. The
        // array is static, so it is initialised at class load and is ready here even though it is
        // declared below. The last seven keys are "entries." paths.
        for (String key : TBLMAIN_COLUMNS) this.tblMain.addColumn().setKey(key);
        // getColumn looks up the column by key, so "id" must stay in TBLMAIN_COLUMNS. The column
        // stays in the table and keeps its data, but it is not shown.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        registerBindings();
    }

    /** tblMain's columns: the fields of the income invoice query (header, then entries). */
    private static final String[] TBLMAIN_COLUMNS = {
        "id", "bizDate", "invoiceCode", "invoiceNumber", "invoiceType", "billingCompany", "taxNumber", "currentAccountType",
        "amount", "tax", "amountTax", "status", "project.name", "project.number", "isCreditNote", "company.number",
        "company.name", "description", "acceptUser.name", "acceptUser.number", "acceptInvoiceDate", "isPurchaseSyn",
        "isAccept", "receiveUser.name", "receiveUser.number", "receiveDate", "isReceive", "resourceType", "fiVouchered",
        "voucherType.number", "voucherType.name", "voucherNumber", "belongTaxPeriod.number", "isIssue", "currentAccount.name",
        "currAcctSupplier.name", "currAcctSupplier.number", "currAcctCustomer.name", "currAcctCustomer.number",
        "creator.number", "creator.name", "auditor.name", "auditor.number", "contact", "bankInformation", "isInTax",
        "password", "isCheck", "dueDate", "pdfUrl", "incomeType.name", "isDeduct", "reBusiness", "receiveSeq",
        "invoiceTypeSign", "deductTaxAmt", "bizBillType.name", "bizBillNumber", "bizVoucherType.name", "bizVoucherNumber",
        "bizVoucherPeriod.number", "isPayment", "tmInvoiceType", "checkStatus", "buyerTaxNo", "buyerName", "buyerAddressPhone",
        "buyerAccount", "drawer", "reviewer", "payee", "sourceInvoiceCode", "sourceInvoiceNumber", "invalidDate",
        "transferTaxAmt", "unTransferTaxAmt", "taxTransferItem.name", "checkState", "checkTime", "checkUser.number",
        "checkUser.name", "checkPurpose", "checkWay", "confirmState", "confirmTime", "confirmUser.number", "confirmUser.name",
        "effectiveTaxAmt", "taxPeriod.number", "checkType", "batchNo", "notDeductibleType", "isNonCompliant",
        "nonCompliantState", "nonCompliantExplain", "company.id", "entries.money", "entries.taxExcluded", "entries.taxPrice",
        "entries.quantity", "entries.taxRate", "entries.taxAmt", "entries.taxTotal" };

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // With three columns, the label container, the combo box and eleven buttons make thirteen
        // cells, which take five rows. The last row holds only btnVoucher.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(kDLabelContainer);
        head.add(cbInvoiceTypeTab);
        head.add(btnAcceptInv);
        head.add(btnClaimInvoice);
        head.add(btnDeduct);
        head.add(btnDelVoucher);
        head.add(btnDownLoadInvoice);
        head.add(btnGenApOtherBill);
        head.add(btnPlayWithTax);
        head.add(btnReceiveInv);
        head.add(btnSetProject);
        head.add(btnTaxTransfer);
        head.add(btnVoucher);
        this.add(head, java.awt.BorderLayout.NORTH);
        // tblMain goes into a scroll pane in CENTER, so it takes all the space left below the
        // header and scrolls when its columns are wider than the view.
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * The handler is named by a plain string that the compiler does not check; renaming the
     * handler class requires changing this literal.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.IncomeInvoiceListUIHandler";
    }

    /**
     * Empty in this class; whatever effect a change of invoice type tab has must come from a
     * subclass override.
     */
    protected void cbInvoiceTypeTabChange_Change(ItemEvent e) throws Exception
    {
        
    }

    /**
     * ActionDownLoadInvoice, bound to btnDownLoadInvoice, calls this handler. It is empty here, so
     * a click does nothing unless a subclass overrides it, and an exception thrown by such an
     * override ends in handUIException.
     */
    public void actionDownLoadInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnAcceptInv reaches this through ActionAcceptInv. menuAcceptInv exists, but this class sets
     * no action on it.
     */
    public void actionAcceptInv_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached only through actionCancelAcceptInv, which is registered with the action manager;
     * menuCancelAcceptInv exists, but this class sets no action on it.
     */
    public void actionCancelAcceptInv_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached only through actionImportAcceptInv, which is registered but bound to no component in
     * this class.
     */
    public void actionImportAcceptInv_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnReceiveInv reaches this through ActionReceiveInv; menuReceiveInv exists, but this class
     * sets no action on it.
     */
    public void actionReceiveInv_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached only through actionCancelReceiveInv; this class creates menuCancelReceiveInv but
     * does not bind it to that action.
     */
    public void actionCancelReceiveInv_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached only through actionImportReceiveInv, registered under "actionImportReceiveInv" and
     * bound to no component here.
     */
    public void actionImportReceiveInv_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached only through actionBelongPeriod, which has no button or menu item in this class.
     */
    public void actionBelongPeriod_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached only through actionReturnInv; no component in this class is bound to it.
     */
    public void actionReturnInv_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Counterpart of the return handler above, reached through actionCancelReturnInv; like it, it
     * is unbound here.
     */
    public void actionCancelReturnInv_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached only through actionExchangeInv, which is registered but bound to no component in
     * this class.
     */
    public void actionExchangeInv_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Counterpart of the exchange handler above, reached through actionCancelExchangeInv, which is
     * also unbound here.
     */
    public void actionCancelExchangeInv_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached only through actionUseing; the name is used as it stands in the field, class and
     * registration key.
     */
    public void actionUseing_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnDeduct reaches this through ActionDeduct.
     */
    public void actionDeduct_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Handler for actionSupplier, the first action registered in jbInit; no button or menu item in
     * this class is bound to it.
     */
    public void actionSupplier_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached only through actionViewInvoice, which has no button or menu item in this class.
     */
    public void actionViewInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached through actionPwyAccept. menuPwyAccept exists, but this class does not bind it to
     * that action.
     */
    public void actionPwyAccept_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached through actionPwyReceive. menuPwyReceive exists, but this class does not bind it to
     * that action.
     */
    public void actionPwyReceive_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnTaxTransfer reaches this through ActionTaxTransfer.
     */
    public void actionTaxTransfer_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnClaimInvoice reaches this through ActionClaimInvoice.
     */
    public void actionClaimInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * The only handler here with behaviour: it delegates to the InvoiceTabListUI implementation.
     * Both btnDelVoucher and menuItemDelVoucher end up here, so an override that skips the super
     * call drops the inherited behaviour for both.
     */
    public void actionDelVoucher_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionDelVoucher_actionPerformed(e);
    }

    /**
     * btnGenApOtherBill reaches this through ActionGenApOtherBill; menuGenApOtherBill exists but
     * has no action set in this class.
     */
    public void actionGenApOtherBill_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnSetProject reaches this through ActionSetProject.
     */
    public void actionSetProject_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnPlayWithTax reaches this through ActionPlayWithTax; menuPlayWithTax exists but has no
     * action set in this class.
     */
    public void actionPlayWithTax_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * The package string plus the screen name form the metadata key this list screen reports; both
     * must match its metadata entry.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "IncomeInvoiceListUI");
    }

    /**
     * Every action class below follows this pattern. The no-argument constructor passes a null
     * IUIObject to the one-argument form, which reads the display name from resHelper under
     * "<ClassName>.NAME". actionPerformed then calls the outer handler. As a non-static inner
     * class, each one needs an enclosing list UI, and resHelper must be set before it is built.
     */
    protected class ActionSupplier extends ItemAction
    {
        public ActionSupplier()
        {
            this(null);
        }

        public ActionSupplier(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSupplier.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Qualified with the outer class name so the call goes to the enclosing UI's
                // handler; normal virtual dispatch still runs a subclass override.
                AbstractIncomeInvoiceListUI.this.actionSupplier_actionPerformed(e);
            } catch (Exception exc) {
                // Catches Exception only: checked and runtime failures go to handUIException,
                // while Error subclasses still propagate to the event caller.
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionDownLoadInvoice_actionPerformed and takes its label from
     * "ActionDownLoadInvoice.NAME".
     */
    protected class ActionDownLoadInvoice extends ItemAction
    {
        public ActionDownLoadInvoice()
        {
            this(null);
        }

        public ActionDownLoadInvoice(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDownLoadInvoice.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionDownLoadInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionAcceptInv_actionPerformed; btnAcceptInv displays and triggers this action.
     */
    protected class ActionAcceptInv extends ItemAction
    {
        public ActionAcceptInv()
        {
            this(null);
        }

        public ActionAcceptInv(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAcceptInv.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionAcceptInv_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionCancelAcceptInv_actionPerformed and is bound to no component in this
     * class.
     */
    protected class ActionCancelAcceptInv extends ItemAction
    {
        public ActionCancelAcceptInv()
        {
            this(null);
        }

        public ActionCancelAcceptInv(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCancelAcceptInv.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionCancelAcceptInv_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionImportAcceptInv_actionPerformed; its label key is
     * "ActionImportAcceptInv.NAME".
     */
    protected class ActionImportAcceptInv extends ItemAction
    {
        public ActionImportAcceptInv()
        {
            this(null);
        }

        public ActionImportAcceptInv(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImportAcceptInv.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionImportAcceptInv_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionReceiveInv_actionPerformed; btnReceiveInv is bound to this action in
     * jbInit.
     */
    protected class ActionReceiveInv extends ItemAction
    {
        public ActionReceiveInv()
        {
            this(null);
        }

        public ActionReceiveInv(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionReceiveInv.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionReceiveInv_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionCancelReceiveInv_actionPerformed and has no bound component here.
     */
    protected class ActionCancelReceiveInv extends ItemAction
    {
        public ActionCancelReceiveInv()
        {
            this(null);
        }

        public ActionCancelReceiveInv(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCancelReceiveInv.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionCancelReceiveInv_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionImportReceiveInv_actionPerformed; its label key is
     * "ActionImportReceiveInv.NAME".
     */
    protected class ActionImportReceiveInv extends ItemAction
    {
        public ActionImportReceiveInv()
        {
            this(null);
        }

        public ActionImportReceiveInv(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImportReceiveInv.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionImportReceiveInv_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionBelongPeriod_actionPerformed and has no bound component here.
     */
    protected class ActionBelongPeriod extends ItemAction
    {
        public ActionBelongPeriod()
        {
            this(null);
        }

        public ActionBelongPeriod(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionBelongPeriod.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionBelongPeriod_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionReturnInv_actionPerformed; ActionCancelReturnInv below is its counterpart.
     */
    protected class ActionReturnInv extends ItemAction
    {
        public ActionReturnInv()
        {
            this(null);
        }

        public ActionReturnInv(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionReturnInv.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionReturnInv_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionCancelReturnInv_actionPerformed; its label key is
     * "ActionCancelReturnInv.NAME".
     */
    protected class ActionCancelReturnInv extends ItemAction
    {
        public ActionCancelReturnInv()
        {
            this(null);
        }

        public ActionCancelReturnInv(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCancelReturnInv.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionCancelReturnInv_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionExchangeInv_actionPerformed; ActionCancelExchangeInv below is its
     * counterpart.
     */
    protected class ActionExchangeInv extends ItemAction
    {
        public ActionExchangeInv()
        {
            this(null);
        }

        public ActionExchangeInv(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionExchangeInv.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionExchangeInv_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionCancelExchangeInv_actionPerformed; its label key is
     * "ActionCancelExchangeInv.NAME".
     */
    protected class ActionCancelExchangeInv extends ItemAction
    {
        public ActionCancelExchangeInv()
        {
            this(null);
        }

        public ActionCancelExchangeInv(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCancelExchangeInv.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionCancelExchangeInv_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionUseing_actionPerformed; its label key is "ActionUseing.NAME".
     */
    protected class ActionUseing extends ItemAction
    {
        public ActionUseing()
        {
            this(null);
        }

        public ActionUseing(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionUseing.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionUseing_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionDeduct_actionPerformed; btnDeduct is bound to this action.
     */
    protected class ActionDeduct extends ItemAction
    {
        public ActionDeduct()
        {
            this(null);
        }

        public ActionDeduct(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDeduct.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionDeduct_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionViewInvoice_actionPerformed and has no bound component here.
     */
    protected class ActionViewInvoice extends ItemAction
    {
        public ActionViewInvoice()
        {
            this(null);
        }

        public ActionViewInvoice(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewInvoice.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionViewInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionPwyAccept_actionPerformed; its label key is "ActionPwyAccept.NAME".
     */
    protected class ActionPwyAccept extends ItemAction
    {
        public ActionPwyAccept()
        {
            this(null);
        }

        public ActionPwyAccept(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionPwyAccept.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionPwyAccept_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionPwyReceive_actionPerformed; its label key is "ActionPwyReceive.NAME".
     */
    protected class ActionPwyReceive extends ItemAction
    {
        public ActionPwyReceive()
        {
            this(null);
        }

        public ActionPwyReceive(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionPwyReceive.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionPwyReceive_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionTaxTransfer_actionPerformed; btnTaxTransfer is bound to this action.
     */
    protected class ActionTaxTransfer extends ItemAction
    {
        public ActionTaxTransfer()
        {
            this(null);
        }

        public ActionTaxTransfer(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionTaxTransfer.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionTaxTransfer_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionClaimInvoice_actionPerformed; btnClaimInvoice is bound to this action.
     */
    protected class ActionClaimInvoice extends ItemAction
    {
        public ActionClaimInvoice()
        {
            this(null);
        }

        public ActionClaimInvoice(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionClaimInvoice.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionClaimInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * The one action shared by two components, btnDelVoucher and menuItemDelVoucher. It forwards
     * to the handler that delegates to the superclass.
     */
    protected class ActionDelVoucher extends ItemAction
    {
        public ActionDelVoucher()
        {
            this(null);
        }

        public ActionDelVoucher(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDelVoucher.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // This runs this class's actionDelVoucher_actionPerformed, or a subclass override
                // of it, which in turn calls the InvoiceTabListUI version.
                AbstractIncomeInvoiceListUI.this.actionDelVoucher_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionGenApOtherBill_actionPerformed; btnGenApOtherBill is bound to this action.
     */
    protected class ActionGenApOtherBill extends ItemAction
    {
        public ActionGenApOtherBill()
        {
            this(null);
        }

        public ActionGenApOtherBill(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionGenApOtherBill.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionGenApOtherBill_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionSetProject_actionPerformed; btnSetProject is bound to this action.
     */
    protected class ActionSetProject extends ItemAction
    {
        public ActionSetProject()
        {
            this(null);
        }

        public ActionSetProject(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSetProject.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionSetProject_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionPlayWithTax_actionPerformed; btnPlayWithTax is bound to this action, and
     * its label key is "ActionPlayWithTax.NAME".
     */
    protected class ActionPlayWithTax extends ItemAction
    {
        public ActionPlayWithTax()
        {
            this(null);
        }

        public ActionPlayWithTax(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionPlayWithTax.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceListUI.this.actionPlayWithTax_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
