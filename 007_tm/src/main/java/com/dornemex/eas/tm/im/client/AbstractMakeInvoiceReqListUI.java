/*
 * Builds the list screen for invoice-making requests. The constructor calls jbInit, which loads
 * the resource bundle, creates one ItemAction per command and registers each with the action
 * manager. It then creates the buttons, menu items and the numMap field, and adds one tblMain
 * column per entry of TBLMAIN_COLUMNS. initUIContentLayout places the field and buttons in a
 * three-column grid above a scrolling tblMain. Each inner action class reads its caption from the
 * bundle and forwards actionPerformed to the matching actionXxx_actionPerformed method of the
 * enclosing screen, passing any exception to handUIException. Every handler body here is empty, so
 * a command does nothing unless a subclass overrides its method.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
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
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.attachment.common.AttachmentClientManager;
import com.dornemex.eas.base.attachment.common.AttachmentManagerFactory;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.framework.util.BizOrgEnum;
import com.dornemex.eas.framework.util.DateEnum;
import com.dornemex.eas.scm.common.client.ISCMFilter;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqException;
import com.dornemex.eas.tm.im.MakeInvoiceReqFacadeFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.MakeInvoiceReqHelper;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.client.IMBillListUI;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.invoice.InvoiceScanClientService;
import com.dornemex.eas.tm.im.util.invoice.interfaces.IInvoiceScanClientService;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.tools.datatask.client.DlgEASDatataskMultiSheet;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.SwingUtilities;
import org.apache.log4j.Logger;

/**
 * Abstract, so it is only ever used through a subclass. The controls, action fields and action
 * classes are protected so a subclass can reach them and override the public handler methods.
 */
public abstract class AbstractMakeInvoiceReqListUI extends IMBillListUI
{
    /**
     * Static, so one logger is shared by every instance of this screen and its subclasses.
     */
    private static final Logger logger = CoreUIObject.getLogger(AbstractMakeInvoiceReqListUI.class);
    /**
     * Bound to actionAudit at the end of jbInit, so a click runs ActionAudit.actionPerformed and
     * from there actionAudit_actionPerformed.
     */
    protected KDWorkButton btnAudit;
    /**
     * Bound to actionDelete in jbInit, so a click reaches actionDelete_actionPerformed through
     * ActionDelete.
     */
    protected KDWorkButton btnDelete;
    /**
     * jbInit creates and names this button but gives it no action. initUIContentLayout still puts
     * it in the header grid, as it does for the three buttons that follow.
     */
    protected KDWorkButton btnInvoice;
    protected KDWorkButton btnInvoicePrint;
    protected KDWorkButton btnInvoiceReq;
    protected KDWorkButton btnVolumnInvoice;
    /**
     * jbInit creates and names every menu item from here down to menu_volInv_gen. This class
     * neither binds any of them to an action nor adds any of them to a container.
     */
    protected KDMenuItem menuAudit;
    protected KDMenuItem menuDelete;
    protected KDMenuItem menuOneKeyInvoice;
    protected KDMenuItem menuOneKeyVolInvoice;
    protected KDMenuItem menuPrint;
    protected KDMenuItem menuRePrint;
    protected KDMenuItem menuStepInvoice;
    protected KDMenuItem menuSubmit;
    protected KDMenuItem menuUnAudit;
    protected KDMenuItem menu_inv_DigElec;
    protected KDMenuItem menu_inv_DigElecSpe;
    protected KDMenuItem menu_inv_EleSpe;
    protected KDMenuItem menu_inv_Electric;
    protected KDMenuItem menu_inv_gen;
    protected KDMenuItem menu_inv_vat;
    protected KDMenuItem menu_printList;
    protected KDMenuItem menu_req_DigElec;
    protected KDMenuItem menu_req_DigElecSpe;
    protected KDMenuItem menu_req_EleSpe;
    protected KDMenuItem menu_req_Electric;
    protected KDMenuItem menu_req_gen;
    protected KDMenuItem menu_req_vat;
    protected KDMenuItem menu_volInv_gen;
    /**
     * Formatted text field that fills the first cell of the header grid; nothing in this class
     * reads or sets its value.
     */
    protected KDFormattedTextField numMap;
    /**
     * Each action field stays null until jbInit builds its action. jbInit then registers the
     * action with the action manager under a key spelled exactly like the field.
     */
    protected ActionAudit actionAudit = null;
    protected ActionDelete actionDelete = null;
    protected ActionInvoiceDigEle actionInvoiceDigEle = null;
    protected ActionInvoiceDigEleSpe actionInvoiceDigEleSpe = null;
    protected ActionInvoiceEleSpe actionInvoiceEleSpe = null;
    protected ActionInvoiceElectric actionInvoiceElectric = null;
    protected ActionInvoiceGen actionInvoiceGen = null;
    protected ActionInvoiceVat actionInvoiceVat = null;
    /**
     * Registered like the others, but its handler actionName_actionPerformed has an empty body and
     * no control in this class is bound to it.
     */
    protected ActionName actionName = null;
    protected ActionReqDigEle actionReqDigEle = null;
    protected ActionReqDigEleSpe actionReqDigEleSpe = null;
    protected ActionReqEleSpe actionReqEleSpe = null;
    protected ActionReqElectric actionReqElectric = null;
    protected ActionReqGen actionReqGen = null;
    protected ActionReqVat actionReqVat = null;
    protected ActionUnAudit actionUnAudit = null;
    protected ActionVolInvGen actionVolInvGen = null;
    protected ActionOneKeyInvoice actionOneKeyInvoice = null;
    protected ActionStepInvoice actionStepInvoice = null;
    /**
     * The import and export actions from here to actionExportReqSpecInfo are only created and
     * registered; no button or menu item in this class uses them.
     */
    protected ActionImportReqInfo actionImportReqInfo = null;
    protected ActionImportReqSpecInfo actionImportReqSpecInfo = null;
    protected ActionImportMulti actionImportMulti = null;
    protected ActionExportReqInfo actionExportReqInfo = null;
    protected ActionExportReqSpecInfo actionExportReqSpecInfo = null;
    /**
     * The print actions from here to actionMultiPrintPreview are created and registered in jbInit.
     * No control here is bound to any of them.
     */
    protected ActionPrintInvoice actionPrintInvoice = null;
    protected ActionRePrint actionRePrint = null;
    protected ActionPrintList actionPrintList = null;
    protected ActionMultiPrint actionMultiPrint = null;
    protected ActionMultiPrintPreview actionMultiPrintPreview = null;
    protected ActionMailOrderSearch actionMailOrderSearch = null;
    /**
     * Last action that jbInit creates; like most of the others, it is reachable only through the
     * action manager key "actionInvoiceScan".
     */
    protected ActionInvoiceScan actionInvoiceScan = null;

    /**
     * Any exception from super(), jbInit or initUIP propagates out, and no screen is built. jbInit
     * uses the inherited tblMain and getActionManager(), so both must be usable as soon as super()
     * returns. initUIP runs only after all of this class's actions and controls exist.
     */
    public AbstractMakeInvoiceReqListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    /**
     * Sets up the whole screen in a fixed order: the bundle and title, then every action and its
     * registration, then the controls, then the two button bindings, then the table columns, and
     * finally registerBindings.
     */
    private void jbInit() throws Exception
    {
        // Must run first, because every ItemAction constructor below reads resHelper for its
        // caption. The bundle is looked up by this abstract class's name, so a subclass gets the
        // same captions.
        this.resHelper = new ResourceBundleHelper(AbstractMakeInvoiceReqListUI.class.getName());
        // Title text comes from the bundle key "this.title".
        this.setUITitle(resHelper.getString("this.title"));
        // Each action receives this screen as its IUIObject and is registered under a key equal to
        // its field name. Renaming a field without changing the key string leaves the two out of
        // step.
        this.actionAudit = new ActionAudit(this);
        getActionManager().registerAction("actionAudit", actionAudit);
        this.actionDelete = new ActionDelete(this);
        getActionManager().registerAction("actionDelete", actionDelete);
        this.actionInvoiceDigEle = new ActionInvoiceDigEle(this);
        getActionManager().registerAction("actionInvoiceDigEle", actionInvoiceDigEle);
        this.actionInvoiceDigEleSpe = new ActionInvoiceDigEleSpe(this);
        getActionManager().registerAction("actionInvoiceDigEleSpe", actionInvoiceDigEleSpe);
        this.actionInvoiceEleSpe = new ActionInvoiceEleSpe(this);
        getActionManager().registerAction("actionInvoiceEleSpe", actionInvoiceEleSpe);
        this.actionInvoiceElectric = new ActionInvoiceElectric(this);
        getActionManager().registerAction("actionInvoiceElectric", actionInvoiceElectric);
        this.actionInvoiceGen = new ActionInvoiceGen(this);
        getActionManager().registerAction("actionInvoiceGen", actionInvoiceGen);
        this.actionInvoiceVat = new ActionInvoiceVat(this);
        getActionManager().registerAction("actionInvoiceVat", actionInvoiceVat);
        this.actionName = new ActionName(this);
        getActionManager().registerAction("actionName", actionName);
        this.actionReqDigEle = new ActionReqDigEle(this);
        getActionManager().registerAction("actionReqDigEle", actionReqDigEle);
        this.actionReqDigEleSpe = new ActionReqDigEleSpe(this);
        getActionManager().registerAction("actionReqDigEleSpe", actionReqDigEleSpe);
        this.actionReqEleSpe = new ActionReqEleSpe(this);
        getActionManager().registerAction("actionReqEleSpe", actionReqEleSpe);
        this.actionReqElectric = new ActionReqElectric(this);
        getActionManager().registerAction("actionReqElectric", actionReqElectric);
        this.actionReqGen = new ActionReqGen(this);
        getActionManager().registerAction("actionReqGen", actionReqGen);
        this.actionReqVat = new ActionReqVat(this);
        getActionManager().registerAction("actionReqVat", actionReqVat);
        this.actionUnAudit = new ActionUnAudit(this);
        getActionManager().registerAction("actionUnAudit", actionUnAudit);
        this.actionVolInvGen = new ActionVolInvGen(this);
        getActionManager().registerAction("actionVolInvGen", actionVolInvGen);
        this.actionOneKeyInvoice = new ActionOneKeyInvoice(this);
        getActionManager().registerAction("actionOneKeyInvoice", actionOneKeyInvoice);
        this.actionStepInvoice = new ActionStepInvoice(this);
        getActionManager().registerAction("actionStepInvoice", actionStepInvoice);
        this.actionImportReqInfo = new ActionImportReqInfo(this);
        getActionManager().registerAction("actionImportReqInfo", actionImportReqInfo);
        this.actionImportReqSpecInfo = new ActionImportReqSpecInfo(this);
        getActionManager().registerAction("actionImportReqSpecInfo", actionImportReqSpecInfo);
        this.actionImportMulti = new ActionImportMulti(this);
        getActionManager().registerAction("actionImportMulti", actionImportMulti);
        this.actionExportReqInfo = new ActionExportReqInfo(this);
        getActionManager().registerAction("actionExportReqInfo", actionExportReqInfo);
        this.actionExportReqSpecInfo = new ActionExportReqSpecInfo(this);
        getActionManager().registerAction("actionExportReqSpecInfo", actionExportReqSpecInfo);
        this.actionPrintInvoice = new ActionPrintInvoice(this);
        getActionManager().registerAction("actionPrintInvoice", actionPrintInvoice);
        this.actionRePrint = new ActionRePrint(this);
        getActionManager().registerAction("actionRePrint", actionRePrint);
        this.actionPrintList = new ActionPrintList(this);
        getActionManager().registerAction("actionPrintList", actionPrintList);
        this.actionMultiPrint = new ActionMultiPrint(this);
        getActionManager().registerAction("actionMultiPrint", actionMultiPrint);
        this.actionMultiPrintPreview = new ActionMultiPrintPreview(this);
        getActionManager().registerAction("actionMultiPrintPreview", actionMultiPrintPreview);
        this.actionMailOrderSearch = new ActionMailOrderSearch(this);
        getActionManager().registerAction("actionMailOrderSearch", actionMailOrderSearch);
        this.actionInvoiceScan = new ActionInvoiceScan(this);
        getActionManager().registerAction("actionInvoiceScan", actionInvoiceScan);
        // setName gives each control a component name that matches its field. None of these
        // controls gets an action until the two setAction calls further down.
        this.btnAudit = new KDWorkButton();
        this.btnAudit.setName("btnAudit");
        this.btnDelete = new KDWorkButton();
        this.btnDelete.setName("btnDelete");
        this.btnInvoice = new KDWorkButton();
        this.btnInvoice.setName("btnInvoice");
        this.btnInvoicePrint = new KDWorkButton();
        this.btnInvoicePrint.setName("btnInvoicePrint");
        this.btnInvoiceReq = new KDWorkButton();
        this.btnInvoiceReq.setName("btnInvoiceReq");
        this.btnVolumnInvoice = new KDWorkButton();
        this.btnVolumnInvoice.setName("btnVolumnInvoice");
        this.menuAudit = new KDMenuItem();
        this.menuAudit.setName("menuAudit");
        this.menuDelete = new KDMenuItem();
        this.menuDelete.setName("menuDelete");
        this.menuOneKeyInvoice = new KDMenuItem();
        this.menuOneKeyInvoice.setName("menuOneKeyInvoice");
        this.menuOneKeyVolInvoice = new KDMenuItem();
        this.menuOneKeyVolInvoice.setName("menuOneKeyVolInvoice");
        this.menuPrint = new KDMenuItem();
        this.menuPrint.setName("menuPrint");
        this.menuRePrint = new KDMenuItem();
        this.menuRePrint.setName("menuRePrint");
        this.menuStepInvoice = new KDMenuItem();
        this.menuStepInvoice.setName("menuStepInvoice");
        this.menuSubmit = new KDMenuItem();
        this.menuSubmit.setName("menuSubmit");
        this.menuUnAudit = new KDMenuItem();
        this.menuUnAudit.setName("menuUnAudit");
        this.menu_inv_DigElec = new KDMenuItem();
        this.menu_inv_DigElec.setName("menu_inv_DigElec");
        this.menu_inv_DigElecSpe = new KDMenuItem();
        this.menu_inv_DigElecSpe.setName("menu_inv_DigElecSpe");
        this.menu_inv_EleSpe = new KDMenuItem();
        this.menu_inv_EleSpe.setName("menu_inv_EleSpe");
        this.menu_inv_Electric = new KDMenuItem();
        this.menu_inv_Electric.setName("menu_inv_Electric");
        this.menu_inv_gen = new KDMenuItem();
        this.menu_inv_gen.setName("menu_inv_gen");
        this.menu_inv_vat = new KDMenuItem();
        this.menu_inv_vat.setName("menu_inv_vat");
        this.menu_printList = new KDMenuItem();
        this.menu_printList.setName("menu_printList");
        this.menu_req_DigElec = new KDMenuItem();
        this.menu_req_DigElec.setName("menu_req_DigElec");
        this.menu_req_DigElecSpe = new KDMenuItem();
        this.menu_req_DigElecSpe.setName("menu_req_DigElecSpe");
        this.menu_req_EleSpe = new KDMenuItem();
        this.menu_req_EleSpe.setName("menu_req_EleSpe");
        this.menu_req_Electric = new KDMenuItem();
        this.menu_req_Electric.setName("menu_req_Electric");
        this.menu_req_gen = new KDMenuItem();
        this.menu_req_gen.setName("menu_req_gen");
        this.menu_req_vat = new KDMenuItem();
        this.menu_req_vat.setName("menu_req_vat");
        this.menu_volInv_gen = new KDMenuItem();
        this.menu_volInv_gen.setName("menu_volInv_gen");
        // Created after the menu items but placed first in the header grid by initUIContentLayout.
        this.numMap = new KDFormattedTextField();
        this.numMap.setName("numMap");
        // These two bindings must follow the action block; if they ran earlier, actionAudit and
        // actionDelete would still be null. These are the only controls bound to actions in this
        // class.
        this.btnAudit.setAction(actionAudit);
        this.btnDelete.setAction(actionDelete);
        // Adds the columns in array order and keys each one with a query field name, so a column's
        // index equals its array position: "id" is 0, "number" is 1, "bizDate" is 2. The static
        // array is initialised before any instance exists, even though it is declared below this
        // method.
        for (String key : TBLMAIN_COLUMNS) this.tblMain.addColumn().setKey(key);
        // Hides the id column instead of leaving it out, so every row still carries its id.
        // getColumn("id") works only because "id" is one of the keys added on the line above.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        // Called last, so any binding step placed in registerBindings runs after every action,
        // control and column exists.
        registerBindings();
    }

    /** tblMain's columns: the fields of the request query (header, then entries). */
    private static final String[] TBLMAIN_COLUMNS = {
        "id", "number", "bizDate", "bizYear", "bizMonth", "company.number", "company.name", "customer.name", "asstActType.number",
        "asstActType.name", "asstActNumber", "asstActName", "sourceBillType", "srcSystem", "status", "currency.name", "exchangeRate",
        "isInTax", "priceExcludingTax", "priceExcludingTaxLocal", "tax", "taxLocal", "priceIncludingTax", "priceIncludingTaxLocal",
        "invoicedAmt", "isMakeInvoiceReq", "isMakeInoviced", "isMakeInvoiced", "isInvoiced", "isPurchaseInvoice", "isVehicle", "isDiffTax",
        "invoiceType", "specificService", "invoiceCode", "invoiceNo", "invoiceDate", "planInvoiceDate", "recOrgName", "taxNumber",
        "address", "bankAccount", "isMail", "disInvoicer", "recBillPhone", "recBillComName", "recBillAdress", "recBillEmail", "mailNumber",
        "expressCompany", "expressBillNum", "mailDate", "unitSource", "abstractName", "person.name", "description", "hasEffected",
        "creator.name", "createTime", "lastUpdateUser.name", "lastUpdateTime", "auditor.name", "auditTime", "deletedUser.name",
        "deletedTime", "entries.qty", "entries.baseQty", "entries.noTaxPrice", "entries.price", "entries.actualPrice",
        "entries.actualTaxPrice", "entries.taxRate", "entries.priceExcludingTax", "entries.priceExcludingTaxLocal", "entries.tax",
        "entries.taxLocal", "entries.priceIncludingTax", "entries.priceIncludingTaxLocal", "entries.discountRate",
        "entries.discountAmount", "entries.discountAmountLocal", "entries.deductRow" };

    /**
     * Replaces the container's layout with a BorderLayout. The header grid goes at NORTH, and
     * tblMain, inside a scroll pane, goes at CENTER and takes all the remaining space.
     */
    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // GridLayout(0, 3, 8, 4): zero rows means rows are added as needed to fit three columns,
        // with gaps of 8 pixels across and 4 down. The seven components below fill rows of 3, 3
        // and 1.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // Add order sets each cell, left to right. Row one holds numMap, btnAudit and btnDelete;
        // row two holds btnInvoice, btnInvoicePrint and btnInvoiceReq; btnVolumnInvoice sits alone
        // on row three.
        head.add(numMap);
        head.add(btnAudit);
        head.add(btnDelete);
        head.add(btnInvoice);
        head.add(btnInvoicePrint);
        head.add(btnInvoiceReq);
        head.add(btnVolumnInvoice);
        this.add(head, java.awt.BorderLayout.NORTH);
        // The scroll pane lets the many columns from TBLMAIN_COLUMNS and a long list of rows be
        // scrolled instead of being squeezed into the window.
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    /**
     * Empty body, but jbInit still calls it last, which makes it the place for bindings that need
     * every control already built.
     */
    private void registerBindings()
    {
    }

    /**
     * Names the handler as a string, not a class reference, so the compiler never checks it.
     * Moving or renaming that class means editing this literal by hand.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.MakeInvoiceReqListUIHandler";
    }

    /**
     * Receives the table's data-request event and does nothing. This class registers no listener
     * that calls it.
     */
    protected void tbl_afterDataFill(KDTDataRequestEvent e)
    {
        
    }

    /**
     * Reached by clicking btnAudit through ActionAudit. Because the body is empty, nothing happens
     * unless a subclass overrides it, and any exception an override throws goes to
     * handUIException.
     */
    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached only through ActionUnAudit, registered as "actionUnAudit"; no button here is bound
     * to it.
     */
    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Invoked by ActionOneKeyInvoice. menuOneKeyInvoice exists, but jbInit does not bind it to
     * that action.
     */
    public void actionOneKeyInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Invoked by ActionStepInvoice, whose registration key is "actionStepInvoice".
     */
    public void actionStepInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * First of six invoice handlers (Vat, Gen, Electric, EleSpe, DigEle, DigEleSpe). Each is
     * called only by its own ItemAction class below and has an empty body.
     */
    public void actionInvoiceVat_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionInvoiceGen.actionPerformed; a checked exception thrown by an override is
     * caught there.
     */
    public void actionInvoiceGen_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionInvoiceElectric, registered as "actionInvoiceElectric".
     */
    public void actionInvoiceElectric_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionInvoiceEleSpe, registered as "actionInvoiceEleSpe".
     */
    public void actionInvoiceEleSpe_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionInvoiceDigEle, registered as "actionInvoiceDigEle".
     */
    public void actionInvoiceDigEle_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionInvoiceDigEleSpe, registered as "actionInvoiceDigEleSpe".
     */
    public void actionInvoiceDigEleSpe_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * First of six request handlers that mirror the invoice ones; each is reached from its own
     * ActionReq class.
     */
    public void actionReqVat_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionReqGen, registered as "actionReqGen".
     */
    public void actionReqGen_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionReqElectric, registered as "actionReqElectric".
     */
    public void actionReqElectric_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionReqEleSpe, registered as "actionReqEleSpe".
     */
    public void actionReqEleSpe_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionReqDigEle, registered as "actionReqDigEle".
     */
    public void actionReqDigEle_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionReqDigEleSpe, registered as "actionReqDigEleSpe".
     */
    public void actionReqDigEleSpe_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionVolInvGen; menu_volInv_gen and btnVolumnInvoice are not bound to that
     * action in this class.
     */
    public void actionVolInvGen_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Import handlers follow, each reached from its ActionImport class and registered under its
     * field name.
     */
    public void actionImportReqInfo_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionImportReqSpecInfo.
     */
    public void actionImportReqSpecInfo_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionImportMulti.
     */
    public void actionImportMulti_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionExportReqInfo; it has the same empty body as the import handlers.
     */
    public void actionExportReqInfo_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionExportReqSpecInfo.
     */
    public void actionExportReqSpecInfo_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionPrintInvoice; btnInvoicePrint is not bound to it here.
     */
    public void actionPrintInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionRePrint; menuRePrint is created but not bound to it here.
     */
    public void actionRePrint_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionPrintList; menu_printList is created but not bound to it here.
     */
    public void actionPrintList_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionMultiPrint.
     */
    public void actionMultiPrint_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionMultiPrintPreview.
     */
    public void actionMultiPrintPreview_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached by clicking btnDelete through ActionDelete, so an override here runs from that
     * button.
     */
    public void actionDelete_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionMailOrderSearch, registered as "actionMailOrderSearch".
     */
    public void actionMailOrderSearch_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionInvoiceScan, the last action jbInit registers.
     */
    public void actionInvoiceScan_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called from ActionName; it is empty like the rest and declares Exception so that an override
     * may throw.
     */
    public void actionName_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Builds a new key on every call from the package and the name MakeInvoiceReqListUI, not from
     * this abstract class's name. Every subclass therefore reports the same metadata unless it
     * overrides this method.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "MakeInvoiceReqListUI");
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing screen and reads that
     * screen's resHelper and handUIException. jbInit builds the one stored in actionAudit, which
     * btnAudit uses.
     */
    protected class ActionAudit extends ItemAction
    {
        /**
         * Passes a null IUIObject to the other constructor; the caption is still read from the
         * enclosing screen's resHelper.
         */
        public ActionAudit()
        {
            this(null);
        }

        public ActionAudit(IUIObject uiObject)
        {
            super(uiObject);
            // Stores the caption from bundle key "ActionAudit.NAME" under ItemAction.NAME. Every
            // action class below follows the pattern "<ClassName>.NAME".
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAudit.NAME"));
        }

        /**
         * Catches any Exception from the handler and passes it to the screen's handUIException, so
         * a failing handler does not escape the event callback. Errors, which are not Exceptions,
         * are not caught.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Built in jbInit, stored in actionDelete and bound to btnDelete. Its caption key is
     * "ActionDelete.NAME".
     */
    protected class ActionDelete extends ItemAction
    {
        /**
         * Same delegation to the one-argument constructor with a null IUIObject as in ActionAudit.
         */
        public ActionDelete()
        {
            this(null);
        }

        public ActionDelete(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDelete.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Routes a failing delete handler to handUIException instead of letting the exception
            // propagate.
            try {
                AbstractMakeInvoiceReqListUI.this.actionDelete_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionInvoiceDigEle_actionPerformed. Its caption key is "ActionInvoiceDigEle.NAME",
     * and no control in this class uses it.
     */
    protected class ActionInvoiceDigEle extends ItemAction
    {
        public ActionInvoiceDigEle()
        {
            this(null);
        }

        public ActionInvoiceDigEle(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInvoiceDigEle.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionInvoiceDigEle_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionInvoiceDigEleSpe_actionPerformed, with caption key
     * "ActionInvoiceDigEleSpe.NAME".
     */
    protected class ActionInvoiceDigEleSpe extends ItemAction
    {
        public ActionInvoiceDigEleSpe()
        {
            this(null);
        }

        public ActionInvoiceDigEleSpe(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInvoiceDigEleSpe.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionInvoiceDigEleSpe_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionInvoiceEleSpe_actionPerformed, with caption key "ActionInvoiceEleSpe.NAME".
     */
    protected class ActionInvoiceEleSpe extends ItemAction
    {
        public ActionInvoiceEleSpe()
        {
            this(null);
        }

        public ActionInvoiceEleSpe(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInvoiceEleSpe.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionInvoiceEleSpe_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionInvoiceElectric_actionPerformed, with caption key "ActionInvoiceElectric.NAME".
     */
    protected class ActionInvoiceElectric extends ItemAction
    {
        public ActionInvoiceElectric()
        {
            this(null);
        }

        public ActionInvoiceElectric(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInvoiceElectric.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionInvoiceElectric_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionInvoiceGen_actionPerformed, with caption key "ActionInvoiceGen.NAME".
     */
    protected class ActionInvoiceGen extends ItemAction
    {
        public ActionInvoiceGen()
        {
            this(null);
        }

        public ActionInvoiceGen(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInvoiceGen.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionInvoiceGen_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionInvoiceVat_actionPerformed, with caption key "ActionInvoiceVat.NAME".
     */
    protected class ActionInvoiceVat extends ItemAction
    {
        public ActionInvoiceVat()
        {
            this(null);
        }

        public ActionInvoiceVat(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInvoiceVat.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionInvoiceVat_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionName_actionPerformed. Its caption comes from "ActionName.NAME", and jbInit
     * registers it as "actionName".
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
                AbstractMakeInvoiceReqListUI.this.actionName_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionReqDigEle_actionPerformed, with caption key "ActionReqDigEle.NAME".
     */
    protected class ActionReqDigEle extends ItemAction
    {
        public ActionReqDigEle()
        {
            this(null);
        }

        public ActionReqDigEle(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionReqDigEle.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionReqDigEle_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionReqDigEleSpe_actionPerformed, with caption key "ActionReqDigEleSpe.NAME".
     */
    protected class ActionReqDigEleSpe extends ItemAction
    {
        public ActionReqDigEleSpe()
        {
            this(null);
        }

        public ActionReqDigEleSpe(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionReqDigEleSpe.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionReqDigEleSpe_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionReqEleSpe_actionPerformed, with caption key "ActionReqEleSpe.NAME".
     */
    protected class ActionReqEleSpe extends ItemAction
    {
        public ActionReqEleSpe()
        {
            this(null);
        }

        public ActionReqEleSpe(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionReqEleSpe.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionReqEleSpe_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionReqElectric_actionPerformed, with caption key "ActionReqElectric.NAME".
     */
    protected class ActionReqElectric extends ItemAction
    {
        public ActionReqElectric()
        {
            this(null);
        }

        public ActionReqElectric(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionReqElectric.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionReqElectric_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionReqGen_actionPerformed, with caption key "ActionReqGen.NAME".
     */
    protected class ActionReqGen extends ItemAction
    {
        public ActionReqGen()
        {
            this(null);
        }

        public ActionReqGen(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionReqGen.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionReqGen_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionReqVat_actionPerformed, with caption key "ActionReqVat.NAME".
     */
    protected class ActionReqVat extends ItemAction
    {
        public ActionReqVat()
        {
            this(null);
        }

        public ActionReqVat(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionReqVat.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionReqVat_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionUnAudit_actionPerformed. Unlike ActionAudit, no button in this class is bound to
     * it.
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
                AbstractMakeInvoiceReqListUI.this.actionUnAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionVolInvGen_actionPerformed, with caption key "ActionVolInvGen.NAME".
     */
    protected class ActionVolInvGen extends ItemAction
    {
        public ActionVolInvGen()
        {
            this(null);
        }

        public ActionVolInvGen(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionVolInvGen.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionVolInvGen_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionOneKeyInvoice_actionPerformed, with caption key "ActionOneKeyInvoice.NAME".
     */
    protected class ActionOneKeyInvoice extends ItemAction
    {
        public ActionOneKeyInvoice()
        {
            this(null);
        }

        public ActionOneKeyInvoice(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOneKeyInvoice.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionOneKeyInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionStepInvoice_actionPerformed, with caption key "ActionStepInvoice.NAME".
     */
    protected class ActionStepInvoice extends ItemAction
    {
        public ActionStepInvoice()
        {
            this(null);
        }

        public ActionStepInvoice(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionStepInvoice.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionStepInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionImportReqInfo_actionPerformed, with caption key "ActionImportReqInfo.NAME".
     */
    protected class ActionImportReqInfo extends ItemAction
    {
        public ActionImportReqInfo()
        {
            this(null);
        }

        public ActionImportReqInfo(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImportReqInfo.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionImportReqInfo_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionImportReqSpecInfo_actionPerformed, with caption key
     * "ActionImportReqSpecInfo.NAME".
     */
    protected class ActionImportReqSpecInfo extends ItemAction
    {
        public ActionImportReqSpecInfo()
        {
            this(null);
        }

        public ActionImportReqSpecInfo(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImportReqSpecInfo.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionImportReqSpecInfo_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionImportMulti_actionPerformed, with caption key "ActionImportMulti.NAME".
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
                AbstractMakeInvoiceReqListUI.this.actionImportMulti_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionExportReqInfo_actionPerformed, with caption key "ActionExportReqInfo.NAME".
     */
    protected class ActionExportReqInfo extends ItemAction
    {
        public ActionExportReqInfo()
        {
            this(null);
        }

        public ActionExportReqInfo(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionExportReqInfo.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionExportReqInfo_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionExportReqSpecInfo_actionPerformed, with caption key
     * "ActionExportReqSpecInfo.NAME".
     */
    protected class ActionExportReqSpecInfo extends ItemAction
    {
        public ActionExportReqSpecInfo()
        {
            this(null);
        }

        public ActionExportReqSpecInfo(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionExportReqSpecInfo.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionExportReqSpecInfo_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionPrintInvoice_actionPerformed, with caption key "ActionPrintInvoice.NAME".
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
                AbstractMakeInvoiceReqListUI.this.actionPrintInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionRePrint_actionPerformed, with caption key "ActionRePrint.NAME".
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
                AbstractMakeInvoiceReqListUI.this.actionRePrint_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionPrintList_actionPerformed, with caption key "ActionPrintList.NAME".
     */
    protected class ActionPrintList extends ItemAction
    {
        public ActionPrintList()
        {
            this(null);
        }

        public ActionPrintList(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionPrintList.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqListUI.this.actionPrintList_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionMultiPrint_actionPerformed, with caption key "ActionMultiPrint.NAME".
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
                AbstractMakeInvoiceReqListUI.this.actionMultiPrint_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionMultiPrintPreview_actionPerformed, with caption key
     * "ActionMultiPrintPreview.NAME".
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
                AbstractMakeInvoiceReqListUI.this.actionMultiPrintPreview_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionMailOrderSearch_actionPerformed, with caption key "ActionMailOrderSearch.NAME".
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
                AbstractMakeInvoiceReqListUI.this.actionMailOrderSearch_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Wraps actionInvoiceScan_actionPerformed, with caption key "ActionInvoiceScan.NAME". Its
     * exception handling matches every other action class.
     */
    protected class ActionInvoiceScan extends ItemAction
    {
        public ActionInvoiceScan()
        {
            this(null);
        }

        public ActionInvoiceScan(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInvoiceScan.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Like every actionPerformed here, it calls the outer handler through
            // AbstractMakeInvoiceReqListUI.this, so a subclass override of the handler is the code
            // that actually runs.
            try {
                AbstractMakeInvoiceReqListUI.this.actionInvoiceScan_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
