/*
 * Builds the make-invoice list screen as an abstract base that subclasses complete by overriding
 * its handlers. It creates thirty-four ItemAction objects, the toolbar buttons and menu items, a
 * label, a numeric field and the main table columns, and binds each action to a handler method.
 * Construction runs the inherited constructor, then jbInit, then initUIP. jbInit loads resHelper
 * before it creates any action, because every action constructor reads its label from that bundle.
 * Each inner action class forwards actionPerformed to the matching outer actionX_actionPerformed
 * method and sends any exception to handUIException. Most handlers have empty bodies here, while
 * the two voucher handlers call the superclass.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillBeforGroupListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.attachment.common.AttachmentClientManager;
import com.dornemex.eas.base.attachment.common.AttachmentManagerFactory;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.uiframe.client.UINewFrame;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.IBatchOrgListBiz;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.framework.util.BizOrgEnum;
import com.dornemex.eas.scm.common.client.ISCMFilter;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.scm.common.util.SCMUtils;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.pwt.client.PlayWithTax;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceException;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceViewFacadeFactory;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwyUrlHelp;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.MakeInvoiceHelper;
import com.dornemex.eas.tm.im.client.comp.MakeVolumnInvoiceClientService;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.PreviewInvoicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.SaleRedInvoiceReqPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.ExplorerUtil;
import com.dornemex.eas.tm.im.util.IMTableUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.tools.datatask.client.DlgEASDatataskMultiSheet;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.apache.log4j.Logger;

/**
 * Because the class is abstract, only a subclass can be instantiated, and the empty handler
 * methods below do nothing until that subclass overrides them. Every member relies on tblMain,
 * resHelper, the action manager and handUIException, which come from IMBillListUI.
 */
public abstract class AbstractMakeInvoiceListUI extends com.dornemex.eas.tm.im.common.client.IMBillListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractMakeInvoiceListUI.class);
    /**
     * Each toolbar button is created in jbInit, named after its field, and bound to one action
     * that supplies its label from the resource bundle.
     */
    protected KDWorkButton btnAddMakeInvoiceType;
    /** The invoice download button. */
    protected KDWorkButton kdInvoiceDownLoad;
    protected KDWorkButton btnAddSrcBill;
    protected KDWorkButton btnAudit;
    protected KDWorkButton btnCancelInvoice;
    protected KDWorkButton btnDelVoucher;
    protected KDWorkButton btnInvoicePreview;
    protected KDWorkButton btnMailOrder;
    protected KDWorkButton btnMakeInvoice;
    protected KDWorkButton btnMakeVolumnInvoice;
    protected KDWorkButton btnPlayWithTax;
    protected KDWorkButton btnPrintInvoice;
    protected KDWorkButton btnRedInvoice;
    protected KDWorkButton btnVoucher;
    /**
     * The menu items are created and named in jbInit. menuItemDelVoucher is bound there to
     * actionDelVoucher, the same action instance that btnDelVoucher uses.
     */
    protected KDMenuItem menuAddSrcBill;
    protected KDMenuItem menuAddSrcReqBill;
    protected KDMenuItem menuAudit;
    protected KDMenuItem menuBatchRed;
    protected KDMenuItem menuCancelInvoice;
    protected KDMenuItem menuCancelSrcBill;
    protected KDMenuItem menuDownRedNum;
    protected KDMenuItem menuElectricInvoicePreview;
    protected KDMenuItem menuInvoicePreview;
    protected KDMenuItem menuItemDelVoucher;
    protected KDMenuItem menuMailOrderSearch;
    protected KDMenuItem menuMakeInvoice;
    protected KDMenuItem menuPlayWithTax;
    protected KDMenuItem menuPrintInvoice;
    protected KDMenuItem menuPrintInvoiceList;
    protected KDMenuItem menuRePrint;
    protected KDMenuItem menuRedInvoice;
    protected KDMenuItem menuSalerRed;
    protected KDMenuItem menuSubmit;
    protected KDMenuItem menuUnAudit;
    protected KDLabel message;
    /**
     * initUIContentLayout puts this formatted field in the first cell of the header grid, ahead of
     * all the buttons.
     */
    protected KDFormattedTextField numMap;
    /**
     * These explicit null initializers run after super() returns, so any value the superclass
     * constructor placed in these fields would be reset to null. jbInit then stores the real
     * action instances, so every field is non-null once the constructor finishes.
     */
    protected ActionAddSrcBill actionAddSrcBill = null;
    protected ActionAudit actionAudit = null;
    protected ActionCancelInvoice actionCancelInvoice = null;
    protected ActionCancelSrcBill actionCancelSrcBill = null;
    protected ActionDelVoucher actionDelVoucher = null;
    protected ActionMakeInvoice actionMakeInvoice = null;
    protected ActionMakeVolumnInvoice actionMakeVolumnInvoice = null;
    protected ActionName actionName = null;
    protected ActionParam actionParam = null;
    protected ActionPrintInvoice actionPrintInvoice = null;
    protected ActionPrintInvoiceList actionPrintInvoiceList = null;
    protected ActionRePrint actionRePrint = null;
    protected ActionRedInvoice actionRedInvoice = null;
    protected ActionSalerRed actionSalerRed = null;
    protected ActionUnAudit actionUnAudit = null;
    protected ActionElectricTicketResend actionElectricTicketResend = null;
    protected ActionDownRedNum actionDownRedNum = null;
    protected ActionBatchRed actionBatchRed = null;
    protected ActionInvoicePreview actionInvoicePreview = null;
    protected ActionMultiPrint actionMultiPrint = null;
    protected ActionMultiPrintPreview actionMultiPrintPreview = null;
    protected ActionAddSrcReqBill actionAddSrcReqBill = null;
    protected ActionMailOrder actionMailOrder = null;
    protected ActionMailOrderSearch actionMailOrderSearch = null;
    protected ActionImportMKInfo actionImportMKInfo = null;
    protected ActionImportMKSpecInfo actionImportMKSpecInfo = null;
    protected ActionImportMulti actionImportMulti = null;
    protected ActionExportMKInfo actionExportMKInfo = null;
    protected ActionExportMKSpecInfo actionExportMKSpecInfo = null;
    protected ActionInvoiceDownLoad actionInvoiceDownLoad = null;
    protected ActionVoucher actionVoucher = null;
    protected ActionElectricInvoicePreview actionElectricInvoicePreview = null;
    protected ActionPlayWithTax actionPlayWithTax = null;
    protected ActionAddMakeInvoiceType actionAddMakeInvoiceType = null;

    /**
     * The constructor throws Exception because jbInit and initUIP may. If either throws, the
     * screen is never returned to the caller.
     */
    public AbstractMakeInvoiceListUI() throws Exception
    {
        // Inherited fields are set up during super(), so they exist before jbInit reads tblMain,
        // resHelper or the action manager.
        super();
        // jbInit builds the actions, controls and table columns. initUIP runs after it, so it sees
        // every component created there.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The action constructors below read their labels through resHelper, so the bundle must be
        // loaded before the first action is created. The bundle is named after this abstract class
        // rather than getClass(), so every subclass reads the same keys.
        this.resHelper = new ResourceBundleHelper(AbstractMakeInvoiceListUI.class.getName());
        // The screen title comes from the key this.title in that bundle.
        this.setUITitle(resHelper.getString("this.title"));
        // Each action gets this screen as its UI object and is registered in the action manager
        // under a name equal to its field name. Creating the action before registering it ensures
        // that the registered object is the same instance later bound to a button.
        this.actionAddSrcBill = new ActionAddSrcBill(this);
        getActionManager().registerAction("actionAddSrcBill", actionAddSrcBill);
        this.actionAudit = new ActionAudit(this);
        getActionManager().registerAction("actionAudit", actionAudit);
        this.actionCancelInvoice = new ActionCancelInvoice(this);
        getActionManager().registerAction("actionCancelInvoice", actionCancelInvoice);
        this.actionCancelSrcBill = new ActionCancelSrcBill(this);
        getActionManager().registerAction("actionCancelSrcBill", actionCancelSrcBill);
        this.actionDelVoucher = new ActionDelVoucher(this);
        getActionManager().registerAction("actionDelVoucher", actionDelVoucher);
        this.actionMakeInvoice = new ActionMakeInvoice(this);
        getActionManager().registerAction("actionMakeInvoice", actionMakeInvoice);
        this.actionMakeVolumnInvoice = new ActionMakeVolumnInvoice(this);
        getActionManager().registerAction("actionMakeVolumnInvoice", actionMakeVolumnInvoice);
        // actionName and actionParam are registered like the others, but no control in this class
        // is bound to them.
        this.actionName = new ActionName(this);
        getActionManager().registerAction("actionName", actionName);
        this.actionParam = new ActionParam(this);
        getActionManager().registerAction("actionParam", actionParam);
        this.actionPrintInvoice = new ActionPrintInvoice(this);
        getActionManager().registerAction("actionPrintInvoice", actionPrintInvoice);
        this.actionPrintInvoiceList = new ActionPrintInvoiceList(this);
        getActionManager().registerAction("actionPrintInvoiceList", actionPrintInvoiceList);
        this.actionRePrint = new ActionRePrint(this);
        getActionManager().registerAction("actionRePrint", actionRePrint);
        this.actionRedInvoice = new ActionRedInvoice(this);
        getActionManager().registerAction("actionRedInvoice", actionRedInvoice);
        this.actionSalerRed = new ActionSalerRed(this);
        getActionManager().registerAction("actionSalerRed", actionSalerRed);
        this.actionUnAudit = new ActionUnAudit(this);
        getActionManager().registerAction("actionUnAudit", actionUnAudit);
        this.actionElectricTicketResend = new ActionElectricTicketResend(this);
        getActionManager().registerAction("actionElectricTicketResend", actionElectricTicketResend);
        this.actionDownRedNum = new ActionDownRedNum(this);
        getActionManager().registerAction("actionDownRedNum", actionDownRedNum);
        this.actionBatchRed = new ActionBatchRed(this);
        getActionManager().registerAction("actionBatchRed", actionBatchRed);
        this.actionInvoicePreview = new ActionInvoicePreview(this);
        getActionManager().registerAction("actionInvoicePreview", actionInvoicePreview);
        this.actionMultiPrint = new ActionMultiPrint(this);
        getActionManager().registerAction("actionMultiPrint", actionMultiPrint);
        this.actionMultiPrintPreview = new ActionMultiPrintPreview(this);
        getActionManager().registerAction("actionMultiPrintPreview", actionMultiPrintPreview);
        this.actionAddSrcReqBill = new ActionAddSrcReqBill(this);
        getActionManager().registerAction("actionAddSrcReqBill", actionAddSrcReqBill);
        this.actionMailOrder = new ActionMailOrder(this);
        getActionManager().registerAction("actionMailOrder", actionMailOrder);
        this.actionMailOrderSearch = new ActionMailOrderSearch(this);
        getActionManager().registerAction("actionMailOrderSearch", actionMailOrderSearch);
        this.actionImportMKInfo = new ActionImportMKInfo(this);
        getActionManager().registerAction("actionImportMKInfo", actionImportMKInfo);
        this.actionImportMKSpecInfo = new ActionImportMKSpecInfo(this);
        getActionManager().registerAction("actionImportMKSpecInfo", actionImportMKSpecInfo);
        this.actionImportMulti = new ActionImportMulti(this);
        getActionManager().registerAction("actionImportMulti", actionImportMulti);
        this.actionExportMKInfo = new ActionExportMKInfo(this);
        getActionManager().registerAction("actionExportMKInfo", actionExportMKInfo);
        this.actionExportMKSpecInfo = new ActionExportMKSpecInfo(this);
        getActionManager().registerAction("actionExportMKSpecInfo", actionExportMKSpecInfo);
        this.actionInvoiceDownLoad = new ActionInvoiceDownLoad(this);
        getActionManager().registerAction("actionInvoiceDownLoad", actionInvoiceDownLoad);
        this.actionVoucher = new ActionVoucher(this);
        getActionManager().registerAction("actionVoucher", actionVoucher);
        this.actionElectricInvoicePreview = new ActionElectricInvoicePreview(this);
        getActionManager().registerAction("actionElectricInvoicePreview", actionElectricInvoicePreview);
        this.actionPlayWithTax = new ActionPlayWithTax(this);
        getActionManager().registerAction("actionPlayWithTax", actionPlayWithTax);
        this.actionAddMakeInvoiceType = new ActionAddMakeInvoiceType(this);
        getActionManager().registerAction("actionAddMakeInvoiceType", actionAddMakeInvoiceType);
        // Each control is named after its field, which gives it a fixed identifier that stays the
        // same when the label text from the bundle changes.
        this.btnAddMakeInvoiceType = new KDWorkButton();
        this.kdInvoiceDownLoad = new KDWorkButton();
        this.kdInvoiceDownLoad.setName("kdInvoiceDownLoad");
        this.btnAddMakeInvoiceType.setName("btnAddMakeInvoiceType");
        this.btnAddSrcBill = new KDWorkButton();
        this.btnAddSrcBill.setName("btnAddSrcBill");
        this.btnAudit = new KDWorkButton();
        this.btnAudit.setName("btnAudit");
        this.btnCancelInvoice = new KDWorkButton();
        this.btnCancelInvoice.setName("btnCancelInvoice");
        this.btnDelVoucher = new KDWorkButton();
        this.btnDelVoucher.setName("btnDelVoucher");
        this.btnInvoicePreview = new KDWorkButton();
        this.btnInvoicePreview.setName("btnInvoicePreview");
        this.btnMailOrder = new KDWorkButton();
        this.btnMailOrder.setName("btnMailOrder");
        this.btnMakeInvoice = new KDWorkButton();
        this.btnMakeInvoice.setName("btnMakeInvoice");
        this.btnMakeVolumnInvoice = new KDWorkButton();
        this.btnMakeVolumnInvoice.setName("btnMakeVolumnInvoice");
        this.btnPlayWithTax = new KDWorkButton();
        this.btnPlayWithTax.setName("btnPlayWithTax");
        this.btnPrintInvoice = new KDWorkButton();
        this.btnPrintInvoice.setName("btnPrintInvoice");
        this.btnRedInvoice = new KDWorkButton();
        this.btnRedInvoice.setName("btnRedInvoice");
        this.btnVoucher = new KDWorkButton();
        this.btnVoucher.setName("btnVoucher");
        this.menuAddSrcBill = new KDMenuItem();
        this.menuAddSrcBill.setName("menuAddSrcBill");
        this.menuAddSrcReqBill = new KDMenuItem();
        this.menuAddSrcReqBill.setName("menuAddSrcReqBill");
        this.menuAudit = new KDMenuItem();
        this.menuAudit.setName("menuAudit");
        this.menuBatchRed = new KDMenuItem();
        this.menuBatchRed.setName("menuBatchRed");
        this.menuCancelInvoice = new KDMenuItem();
        this.menuCancelInvoice.setName("menuCancelInvoice");
        this.menuCancelSrcBill = new KDMenuItem();
        this.menuCancelSrcBill.setName("menuCancelSrcBill");
        this.menuDownRedNum = new KDMenuItem();
        this.menuDownRedNum.setName("menuDownRedNum");
        this.menuElectricInvoicePreview = new KDMenuItem();
        this.menuElectricInvoicePreview.setName("menuElectricInvoicePreview");
        this.menuInvoicePreview = new KDMenuItem();
        this.menuInvoicePreview.setName("menuInvoicePreview");
        this.menuItemDelVoucher = new KDMenuItem();
        this.menuItemDelVoucher.setName("menuItemDelVoucher");
        this.menuMailOrderSearch = new KDMenuItem();
        this.menuMailOrderSearch.setName("menuMailOrderSearch");
        this.menuMakeInvoice = new KDMenuItem();
        this.menuMakeInvoice.setName("menuMakeInvoice");
        this.menuPlayWithTax = new KDMenuItem();
        this.menuPlayWithTax.setName("menuPlayWithTax");
        this.menuPrintInvoice = new KDMenuItem();
        this.menuPrintInvoice.setName("menuPrintInvoice");
        this.menuPrintInvoiceList = new KDMenuItem();
        this.menuPrintInvoiceList.setName("menuPrintInvoiceList");
        this.menuRePrint = new KDMenuItem();
        this.menuRePrint.setName("menuRePrint");
        this.menuRedInvoice = new KDMenuItem();
        this.menuRedInvoice.setName("menuRedInvoice");
        this.menuSalerRed = new KDMenuItem();
        this.menuSalerRed.setName("menuSalerRed");
        this.menuSubmit = new KDMenuItem();
        this.menuSubmit.setName("menuSubmit");
        this.menuUnAudit = new KDMenuItem();
        this.menuUnAudit.setName("menuUnAudit");
        this.message = new KDLabel();
        this.message.setName("message");
        this.numMap = new KDFormattedTextField();
        this.numMap.setName("numMap");
        // Swing action binding makes each button take the action's NAME as its text and follow the
        // action's enabled state. As a result, disabling an action also greys out its button.
        this.btnAddMakeInvoiceType.setAction(actionAddMakeInvoiceType);
        this.kdInvoiceDownLoad.setAction(actionInvoiceDownLoad);
        this.btnAddSrcBill.setAction(actionAddSrcBill);
        this.btnAudit.setAction(actionAudit);
        this.btnCancelInvoice.setAction(actionCancelInvoice);
        this.btnDelVoucher.setAction(actionDelVoucher);
        this.btnInvoicePreview.setAction(actionInvoicePreview);
        this.btnMailOrder.setAction(actionMailOrder);
        this.btnMakeInvoice.setAction(actionMakeInvoice);
        this.btnMakeVolumnInvoice.setAction(actionMakeVolumnInvoice);
        this.btnPlayWithTax.setAction(actionPlayWithTax);
        this.btnPrintInvoice.setAction(actionPrintInvoice);
        this.btnRedInvoice.setAction(actionRedInvoice);
        this.btnVoucher.setAction(actionVoucher);
        // The menu item reuses actionDelVoucher, so the toolbar button and the menu item run the
        // same handler and are enabled or disabled together.
        this.menuItemDelVoucher.setAction(actionDelVoucher);
        // Adds one column per key in array order, so a column's index equals its position in
        // TBLMAIN_COLUMNS; for example, number becomes index 2. The array is a static field, so it
        // is initialized when the class loads, before this code runs, even though it is declared
        // further down.
        for (String key : TBLMAIN_COLUMNS) this.tblMain.addColumn().setKey(key);
        // Looks up the id column by key, which depends on id being one of the keys just added. The
        // hidden id stays in each row for lookups, but the user does not see it.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        // Called last, after all the actions, controls and columns exist.
        registerBindings();
    }

    /** tblMain's columns: the fields of the invoice query (header, then entries). */
    private static final String[] TBLMAIN_COLUMNS = {
        "id", "company.id", "number", "bizDate", "bizYear", "bizMonth", "status", "bizStatus", "invoiceType", "invoiceNumber", "invoiceNo",
        "invoiceDate", "receiveCompany", "taxNumber", "currency.name", "isRedVoice", "noTaxAmtTotal", "taxAmtTotal", "priceTaxTotal",
        "deductAmt", "remark", "fiVouchered", "voucherType.name", "voucher.number", "entry.noTaxAmt", "entry.taxRate", "entry.taxAmt", "entry.priceTax", "entry.redPriceTax",
        "entry.unRedPriceTax", "entry.deductAmt" };

    /**
     * Replaces the panel's layout with a BorderLayout: a grid of controls along the top, and the
     * table in a scroll pane filling the rest.
     */
    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // A GridLayout with zero rows and three columns adds rows as needed, with 8-pixel
        // horizontal and 4-pixel vertical gaps. The fifteen components added below fill five rows
        // of three, in the order they are added.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // numMap takes the top-left cell, and the buttons follow left to right, then row by row.
        head.add(numMap);
        head.add(btnAddMakeInvoiceType);
        head.add(btnAddSrcBill);
        head.add(btnAudit);
        head.add(btnCancelInvoice);
        head.add(btnDelVoucher);
        head.add(btnInvoicePreview);
        head.add(btnMailOrder);
        head.add(btnMakeInvoice);
        head.add(btnMakeVolumnInvoice);
        head.add(btnPlayWithTax);
        head.add(btnPrintInvoice);
        head.add(btnRedInvoice);
        head.add(btnVoucher);
        head.add(kdInvoiceDownLoad);
        this.add(head, java.awt.BorderLayout.NORTH);
        // The scroll pane sits in the centre region and takes all remaining space, so a long
        // invoice list scrolls instead of pushing the header off screen.
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * Returns a new empty MakeInvoiceInfo on every call, so each caller gets its own value object
     * to fill.
     */
    protected IObjectValue createNewData()
    {
        return new com.dornemex.eas.tm.im.MakeInvoiceInfo();
    }

    /**
     * The handler class is named by a string literal, so moving or renaming that class requires
     * changing this text too; the compiler does not check it.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.MakeInvoiceListUIHandler";
    }

    /**
     * Empty here, so the audit action does nothing until a subclass overrides this method.
     * ActionAudit calls the method through the enclosing instance, so the override is the version
     * that runs.
     */
    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * No control in this class is bound to actionUnAudit; the action is only registered under that
     * name in jbInit.
     */
    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Every click on btnMakeInvoice lands here through ActionMakeInvoice. Any exception an
     * override throws is passed to handUIException instead of propagating out of the action.
     */
    public void actionMakeInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionElectricTicketResend_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnMakeVolumnInvoice reaches this handler through actionMakeVolumnInvoice.
     */
    public void actionMakeVolumnInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnCancelInvoice reaches this handler through actionCancelInvoice.
     */
    public void actionCancelInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionDownRedNum_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnRedInvoice reaches this handler through actionRedInvoice.
     */
    public void actionRedInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionBatchRed_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionSalerRed_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnInvoicePreview reaches this handler through actionInvoicePreview.
     */
    public void actionInvoicePreview_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionMultiPrint_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionMultiPrintPreview_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnPrintInvoice reaches this handler through actionPrintInvoice.
     */
    public void actionPrintInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionPrintInvoiceList_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionRePrint_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnAddSrcBill reaches this handler through actionAddSrcBill.
     */
    public void actionAddSrcBill_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionAddSrcReqBill_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnMailOrder reaches this handler through actionMailOrder.
     */
    public void actionMailOrder_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionMailOrderSearch_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionCancelSrcBill_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionImportMKInfo_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionImportMKSpecInfo_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionImportMulti_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionExportMKInfo_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionExportMKSpecInfo_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * The kdInvoiceDownLoad button reaches this handler through actionInvoiceDownLoad.
     */
    public void actionInvoiceDownLoad_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Delegates to the superclass handler, so btnVoucher gets the inherited voucher behaviour. A
     * subclass override that does not call super loses that behaviour.
     */
    public void actionVoucher_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionVoucher_actionPerformed(e);
    }

    /**
     * Delegates in the same way. Clicks from both btnDelVoucher and menuItemDelVoucher arrive
     * here, because they share one action.
     */
    public void actionDelVoucher_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionDelVoucher_actionPerformed(e);
    }

    public void actionElectricInvoicePreview_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnPlayWithTax reaches this handler through actionPlayWithTax.
     */
    public void actionPlayWithTax_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * btnAddMakeInvoiceType reaches this handler through actionAddMakeInvoiceType.
     */
    public void actionAddMakeInvoiceType_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Empty, and no control here is bound to actionName, so this handler runs only when the
     * registered action is invoked.
     */
    public void actionName_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionParam_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Identifies the screen's metadata by its package and the name MakeInvoiceListUI rather than
     * by this class's own name. A new key object is built on every call.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "MakeInvoiceListUI");
    }

    /**
     * Connects the add-source-bill action to the outer handler. It is a non-static inner class, so
     * each instance holds a reference to the screen that created it, and it uses that reference to
     * reach resHelper and the handler.
     */
    protected class ActionAddSrcBill extends ItemAction
    {
        /**
         * The no-argument form passes a null UI object to the main constructor. An enclosing
         * screen is still required, because the class is not static.
         */
        public ActionAddSrcBill()
        {
            this(null);
        }

        public ActionAddSrcBill(IUIObject uiObject)
        {
            super(uiObject);
            // The label key is the class name plus .NAME. The label is read from the enclosing
            // screen's resHelper, so this constructor works only after jbInit has loaded the
            // bundle.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAddSrcBill.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // The qualified call still uses virtual dispatch, so a subclass override of
                // actionAddSrcBill_actionPerformed is what runs.
                AbstractMakeInvoiceListUI.this.actionAddSrcBill_actionPerformed(e);
            } catch (Exception exc) {
                // Every exception from the handler, checked or unchecked, goes to handUIException,
                // so none escapes to the Swing event thread.
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards clicks on btnAudit to actionAudit_actionPerformed.
     */
    protected class ActionAudit extends ItemAction
    {
        public ActionAudit()
        {
            this(null);
        }

        public ActionAudit(IUIObject uiObject)
        {
            super(uiObject);
            // Reads the label under ActionAudit.NAME; changing that bundle key renames both the
            // action and btnAudit.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAudit.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards clicks on btnCancelInvoice to actionCancelInvoice_actionPerformed. The exception
     * handling matches the other actions.
     */
    protected class ActionCancelInvoice extends ItemAction
    {
        public ActionCancelInvoice()
        {
            this(null);
        }

        public ActionCancelInvoice(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCancelInvoice.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionCancelInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionCancelSrcBill_actionPerformed. No button or menu item in this class is
     * bound to this action.
     */
    protected class ActionCancelSrcBill extends ItemAction
    {
        public ActionCancelSrcBill()
        {
            this(null);
        }

        public ActionCancelSrcBill(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCancelSrcBill.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionCancelSrcBill_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * A single instance of this action backs both btnDelVoucher and menuItemDelVoucher, and errors
     * from the superclass voucher-deletion logic are also routed to handUIException.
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
                // This ends in the superclass handler via the override at
                // actionDelVoucher_actionPerformed, unless a subclass replaces that override.
                AbstractMakeInvoiceListUI.this.actionDelVoucher_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards clicks on btnMakeInvoice to actionMakeInvoice_actionPerformed.
     */
    protected class ActionMakeInvoice extends ItemAction
    {
        public ActionMakeInvoice()
        {
            this(null);
        }

        public ActionMakeInvoice(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMakeInvoice.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionMakeInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards clicks on btnMakeVolumnInvoice to actionMakeVolumnInvoice_actionPerformed.
     */
    protected class ActionMakeVolumnInvoice extends ItemAction
    {
        public ActionMakeVolumnInvoice()
        {
            this(null);
        }

        public ActionMakeVolumnInvoice(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMakeVolumnInvoice.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionMakeVolumnInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionName_actionPerformed, whose body is empty here.
     */
    protected class ActionName extends ItemAction
    {
        public ActionName()
        {
            this(null);
        }

        public ActionName(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionName.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionName_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionParam_actionPerformed, which has an empty body in this class.
     */
    protected class ActionParam extends ItemAction
    {
        public ActionParam()
        {
            this(null);
        }

        public ActionParam(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionParam.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionParam_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards clicks on btnPrintInvoice to actionPrintInvoice_actionPerformed.
     */
    protected class ActionPrintInvoice extends ItemAction
    {
        public ActionPrintInvoice()
        {
            this(null);
        }

        public ActionPrintInvoice(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionPrintInvoice.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionPrintInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionPrintInvoiceList_actionPerformed. No control in this class is bound to it.
     */
    protected class ActionPrintInvoiceList extends ItemAction
    {
        public ActionPrintInvoiceList()
        {
            this(null);
        }

        public ActionPrintInvoiceList(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionPrintInvoiceList.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionPrintInvoiceList_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionRePrint_actionPerformed. The action is only registered under
     * actionRePrint.
     */
    protected class ActionRePrint extends ItemAction
    {
        public ActionRePrint()
        {
            this(null);
        }

        public ActionRePrint(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionRePrint.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionRePrint_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards clicks on btnRedInvoice to actionRedInvoice_actionPerformed.
     */
    protected class ActionRedInvoice extends ItemAction
    {
        public ActionRedInvoice()
        {
            this(null);
        }

        public ActionRedInvoice(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionRedInvoice.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionRedInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionSalerRed_actionPerformed. It is registered under actionSalerRed, and no
     * button here is bound to it.
     */
    protected class ActionSalerRed extends ItemAction
    {
        public ActionSalerRed()
        {
            this(null);
        }

        public ActionSalerRed(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSalerRed.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionSalerRed_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionUnAudit_actionPerformed, the counterpart of ActionAudit.
     */
    protected class ActionUnAudit extends ItemAction
    {
        public ActionUnAudit()
        {
            this(null);
        }

        public ActionUnAudit(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionUnAudit.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionUnAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionElectricTicketResend_actionPerformed. Its label is read under
     * ActionElectricTicketResend.NAME.
     */
    protected class ActionElectricTicketResend extends ItemAction
    {
        public ActionElectricTicketResend()
        {
            this(null);
        }

        public ActionElectricTicketResend(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionElectricTicketResend.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionElectricTicketResend_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionDownRedNum_actionPerformed. It is registered as actionDownRedNum, and no
     * control here is bound to it.
     */
    protected class ActionDownRedNum extends ItemAction
    {
        public ActionDownRedNum()
        {
            this(null);
        }

        public ActionDownRedNum(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDownRedNum.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionDownRedNum_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionBatchRed_actionPerformed. No control in this class is bound to it.
     */
    protected class ActionBatchRed extends ItemAction
    {
        public ActionBatchRed()
        {
            this(null);
        }

        public ActionBatchRed(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionBatchRed.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionBatchRed_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards clicks on btnInvoicePreview to actionInvoicePreview_actionPerformed.
     */
    protected class ActionInvoicePreview extends ItemAction
    {
        public ActionInvoicePreview()
        {
            this(null);
        }

        public ActionInvoicePreview(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInvoicePreview.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionInvoicePreview_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionMultiPrint_actionPerformed. It is registered under actionMultiPrint.
     */
    protected class ActionMultiPrint extends ItemAction
    {
        public ActionMultiPrint()
        {
            this(null);
        }

        public ActionMultiPrint(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMultiPrint.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionMultiPrint_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionMultiPrintPreview_actionPerformed. Its label comes from
     * ActionMultiPrintPreview.NAME.
     */
    protected class ActionMultiPrintPreview extends ItemAction
    {
        public ActionMultiPrintPreview()
        {
            this(null);
        }

        public ActionMultiPrintPreview(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMultiPrintPreview.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionMultiPrintPreview_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionAddSrcReqBill_actionPerformed. It is separate from ActionAddSrcBill and
     * has its own handler and label key.
     */
    protected class ActionAddSrcReqBill extends ItemAction
    {
        public ActionAddSrcReqBill()
        {
            this(null);
        }

        public ActionAddSrcReqBill(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAddSrcReqBill.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionAddSrcReqBill_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards clicks on btnMailOrder to actionMailOrder_actionPerformed.
     */
    protected class ActionMailOrder extends ItemAction
    {
        public ActionMailOrder()
        {
            this(null);
        }

        public ActionMailOrder(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMailOrder.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionMailOrder_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionMailOrderSearch_actionPerformed. It is registered under
     * actionMailOrderSearch.
     */
    protected class ActionMailOrderSearch extends ItemAction
    {
        public ActionMailOrderSearch()
        {
            this(null);
        }

        public ActionMailOrderSearch(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMailOrderSearch.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionMailOrderSearch_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionImportMKInfo_actionPerformed. Its label comes from
     * ActionImportMKInfo.NAME.
     */
    protected class ActionImportMKInfo extends ItemAction
    {
        public ActionImportMKInfo()
        {
            this(null);
        }

        public ActionImportMKInfo(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImportMKInfo.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionImportMKInfo_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionImportMKSpecInfo_actionPerformed. It has its own handler and label key,
     * separate from ActionImportMKInfo.
     */
    protected class ActionImportMKSpecInfo extends ItemAction
    {
        public ActionImportMKSpecInfo()
        {
            this(null);
        }

        public ActionImportMKSpecInfo(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImportMKSpecInfo.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionImportMKSpecInfo_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionImportMulti_actionPerformed. It is registered under actionImportMulti.
     */
    protected class ActionImportMulti extends ItemAction
    {
        public ActionImportMulti()
        {
            this(null);
        }

        public ActionImportMulti(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImportMulti.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionImportMulti_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionExportMKInfo_actionPerformed. Its label comes from
     * ActionExportMKInfo.NAME.
     */
    protected class ActionExportMKInfo extends ItemAction
    {
        public ActionExportMKInfo()
        {
            this(null);
        }

        public ActionExportMKInfo(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionExportMKInfo.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionExportMKInfo_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionExportMKSpecInfo_actionPerformed, the export counterpart of
     * ActionImportMKSpecInfo.
     */
    protected class ActionExportMKSpecInfo extends ItemAction
    {
        public ActionExportMKSpecInfo()
        {
            this(null);
        }

        public ActionExportMKSpecInfo(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionExportMKSpecInfo.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionExportMKSpecInfo_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards clicks on the kdInvoiceDownLoad button to actionInvoiceDownLoad_actionPerformed.
     */
    protected class ActionInvoiceDownLoad extends ItemAction
    {
        public ActionInvoiceDownLoad()
        {
            this(null);
        }

        public ActionInvoiceDownLoad(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInvoiceDownLoad.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionInvoiceDownLoad_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards clicks on btnVoucher to actionVoucher_actionPerformed, which in turn calls the
     * superclass handler.
     */
    protected class ActionVoucher extends ItemAction
    {
        public ActionVoucher()
        {
            this(null);
        }

        public ActionVoucher(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionVoucher.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionVoucher_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionElectricInvoicePreview_actionPerformed. It is separate from
     * ActionInvoicePreview and has its own label key and handler.
     */
    protected class ActionElectricInvoicePreview extends ItemAction
    {
        public ActionElectricInvoicePreview()
        {
            this(null);
        }

        public ActionElectricInvoicePreview(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionElectricInvoicePreview.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionElectricInvoicePreview_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards clicks on btnPlayWithTax to actionPlayWithTax_actionPerformed.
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
                AbstractMakeInvoiceListUI.this.actionPlayWithTax_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards clicks on btnAddMakeInvoiceType to actionAddMakeInvoiceType_actionPerformed. This
     * action is created and registered last in jbInit.
     */
    protected class ActionAddMakeInvoiceType extends ItemAction
    {
        public ActionAddMakeInvoiceType()
        {
            this(null);
        }

        public ActionAddMakeInvoiceType(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAddMakeInvoiceType.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceListUI.this.actionAddMakeInvoiceType_actionPerformed(e);
            } catch (Exception exc) {
                // As in every action here, the failure is handed to handUIException, and this
                // method returns normally.
                handUIException(exc);
            }
        }
    }
}
