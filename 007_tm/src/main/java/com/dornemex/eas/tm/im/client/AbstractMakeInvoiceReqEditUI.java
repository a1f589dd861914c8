/*
 * Builds the edit screen for an invoice request bill. The constructor runs jbInit, which creates a
 * resource helper and twenty-four actions registered with the action manager. It then creates the
 * head widgets and three tables, wires two listeners, gives kdtEntries one column per key and
 * binds the bill's properties to the widgets, after which initUIP runs. initUIContentLayout
 * arranges the head widgets and buttons in a three-column grid above a tabbed pane holding the
 * tables. setDataObject keeps the bill as editData, and loadFields and storeFields move values
 * between the bound bill and the widgets through dataBinder. Every action and listener forwards to
 * a protected method whose body is empty here and passes exceptions to handUIException, so the
 * behaviour comes from overrides.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTPropertyChangeListener;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDMenu;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.attachment.common.AttachmentClientManager;
import com.dornemex.eas.base.attachment.common.AttachmentManagerFactory;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.basedata.assistant.CurrencyFactory;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.ExchangeRateFactory;
import com.dornemex.eas.basedata.assistant.ExchangeRateInfo;
import com.dornemex.eas.basedata.assistant.IExchangeRate;
import com.dornemex.eas.basedata.assistant.MeasureUnitFactory;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeCollection;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeFactory;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerFactory;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.util.enums.EnumUtils;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.master.material.MaterialGroupInfo;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.master.material.client.F7MaterialTreeListUI;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer;
import com.dornemex.eas.basedata.person.client.PersonPromptBox;
import com.dornemex.eas.basedata.scm.common.DiscountModeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.cp.bc.BizCollUtil;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.scm.common.client.GeneralKDPromptSelectorAdaptor;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.AgentIDTypeEnum;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillRelationOptionEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqException;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqUnitSourceEnum;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.ICustomerMailing;
import com.dornemex.eas.tm.im.basedata.client.TreeTaxClassificationCodeF7PromptDialog;
import com.dornemex.eas.tm.im.client.comp.MakeInvoiceReqHelper;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.common.uihelper.IMPasteHelper;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.common.uihelper.SpecificInformationEditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.TCCUtil;
import com.dornemex.eas.tm.im.util.invoice.InvoiceScanClientService;
import com.dornemex.eas.tm.im.util.invoice.interfaces.IInvoiceScanClientService;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EventListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.AbstractAction;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import org.apache.log4j.Logger;

/**
 * Abstract, so a concrete screen extends it. All the event methods and action handlers below have
 * empty bodies, and every event this class wires up ends in one of them.
 */
public abstract class AbstractMakeInvoiceReqEditUI extends CoreBillEditUI
{
    /**
     * Static, so every instance of the screen shares one logger, obtained through
     * CoreUIObject.getLogger and keyed by this class.
     */
    private static final Logger logger = CoreUIObject.getLogger(AbstractMakeInvoiceReqEditUI.class);
    protected KDTextField asstActNameFiled;
    protected KDBizPromptBox bizPromptBox;
    protected KDWorkButton btnAudit;
    protected KDWorkButton btnCancelComputeQty;
    protected KDWorkButton btnComputeQty;
    protected KDWorkButton btnDelete;
    protected KDWorkButton btnInvoice;
    protected KDWorkButton btnInvoicePrint;
    protected KDWorkButton btnInvoiceReq;
    protected KDWorkButton btnUnAudit;
    protected KDWorkButton btnVolumnInvoice;
    /**
     * The four check boxes bind their selected state to boolean properties named without the chk
     * prefix (isDiffTax, isInTax, isPurchaseInvoice, isVehicle) in registerBindings.
     */
    protected KDCheckBox chkIsDiffTax;
    protected KDCheckBox chkIsInTax;
    protected KDCheckBox chkIsPurchaseInvoice;
    protected KDCheckBox chkIsVehicle;
    /**
     * The three combo boxes bind selectedItem to enum-typed properties. Of the three, only
     * comboInvoiceType receives items in jbInit.
     */
    protected KDComboBox comboAgentIDType;
    protected KDComboBox comboInvoiceType;
    protected KDComboBox comboSpecificService;
    /**
     * Label containers. In initUIContentLayout, seven of the eight get a bound editor before being
     * added to the head grid, and only the container goes into the grid, not its editor.
     */
    protected KDLabelContainer contAsstActName;
    protected KDLabelContainer contDisInvoicer;
    protected KDLabelContainer contPlanInvoiceDate;
    protected KDLabelContainer contRecBillComName;
    protected KDLabelContainer contRecBillEmail;
    protected KDLabelContainer contRecBillPhone;
    protected KDLabelContainer contRecOrgName;
    protected KDLabelContainer contTaxNumber;
    protected KDMenu kDMenu1;
    protected KDMenu kDMenu2;
    protected KDMenu kDMenu3;
    /**
     * Filled by initUIContentLayout with one scrollable tab per table (kdtEntries, kdtEntry,
     * table) and placed in the centre region of the screen.
     */
    protected KDTabbedPane kDTabSpecPanel;
    protected KDComboBox kdComAsstActType;
    /**
     * Entry grid of the bill. jbInit gives it one column per KDTENTRIES_COLUMNS key, and
     * registerBindings binds the entries collection and each entry property to those columns.
     */
    protected KDTable kdtEntries;
    protected KDTable kdtEntry;
    protected KDBizPromptBox materialCodeF7;
    protected KDMenuItem menuItemAudit;
    protected KDMenuItem menuItemCancelComputeQty;
    protected KDMenuItem menuItemComputeQty;
    protected KDMenuItem menuItemDelete;
    protected KDMenuItem menuItemUnAudit;
    protected KDMenuItem menuOneKeyVolInvoice;
    protected KDMenuItem menuRePrint;
    protected KDMenuItem menu_inv_DigElec;
    protected KDMenuItem menu_inv_DigElecSpe;
    protected KDMenuItem menu_inv_EleSpe;
    protected KDMenuItem menu_inv_Electric;
    protected KDMenuItem menu_inv_gen;
    protected KDMenuItem menu_inv_vat;
    protected KDMenuItem menu_printInvoice;
    protected KDMenuItem menu_printList;
    protected KDMenuItem menu_req_DigElec;
    protected KDMenuItem menu_req_DigElecSpe;
    protected KDMenuItem menu_req_EleSpe;
    protected KDMenuItem menu_req_Electric;
    protected KDMenuItem menu_req_gen;
    protected KDMenuItem menu_req_vat;
    protected KDMenuItem menu_volInv_gen;
    protected KDLabel message;
    protected KDDatePicker pkBizDate;
    protected KDBizPromptBox prmtAsstActCust;
    protected KDBizPromptBox prmtAsstActName;
    protected KDBizPromptBox prmtAsstActSupp;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtCurrency;
    protected KDBizPromptBox prmtDisInvoicer;
    protected KDBizPromptBox prmtPerson;
    protected KDBizPromptBox prmtRecBillComName;
    protected KDBizPromptBox prmtRecOrgName;
    protected KDBizPromptBox productCodeF7;
    protected KDPanel selectetPanel;
    protected KDTabbedPane tabbedPane;
    protected KDTable table;
    protected KDBizPromptBox taxClassificationCodeF7;
    protected KDTextArea textFieldLengthMap;
    protected KDTextField txtAddress;
    protected KDTextField txtBankAccount;
    protected KDFormattedTextField txtExchangeRate;
    protected KDFormattedTextField txtInvoicedAmt;
    protected KDTextField txtMailNumber;
    protected KDTextField txtNumber;
    protected KDFormattedTextField txtPriceExcludingTax;
    protected KDFormattedTextField txtPriceIncludingTax;
    protected KDTextField txtRecBillAdress;
    protected KDTextField txtRecBillEmail;
    protected KDTextField txtRecBillPhone;
    protected KDFormattedTextField txtTax;
    protected KDTextField txtTaxNumber;
    /**
     * Typed view of the bill under edit, replaced on every setDataObject call. It stays null until
     * the first call, so code reading it must run after a data object has been supplied.
     */
    protected com.dornemex.eas.tm.im.MakeInvoiceReqInfo editData = null;
    /**
     * One field per action, all null until jbInit creates and registers them. Each inner action
     * class forwards its actionPerformed to the matching *_actionPerformed method of this screen.
     */
    protected ActionAudit actionAudit = null;
    protected ActionComputeQty actionComputeQty = null;
    protected ActionDelete actionDelete = null;
    protected ActionInvoiceScan actionInvoiceScan = null;
    protected ActionTable actionTable = null;
    protected ActionUnAudit actionUnAudit = null;
    protected ActionOneKeyInvoice actionOneKeyInvoice = null;
    protected ActionStepInvoice actionStepInvoice = null;
    protected ActionInvoiceVat actionInvoiceVat = null;
    protected ActionInvoiceGen actionInvoiceGen = null;
    protected ActionInvoiceElectric actionInvoiceElectric = null;
    protected ActionInvoiceEleSpe actionInvoiceEleSpe = null;
    protected ActionInvoiceDigEle actionInvoiceDigEle = null;
    protected ActionInvoiceDigEleSpe actionInvoiceDigEleSpe = null;
    protected ActionReqVat actionReqVat = null;
    protected ActionReqGen actionReqGen = null;
    protected ActionReqElectric actionReqElectric = null;
    protected ActionReqEleSpe actionReqEleSpe = null;
    protected ActionReqDigEle actionReqDigEle = null;
    protected ActionReqDigEleSpe actionReqDigEleSpe = null;
    protected ActionVolInvGen actionVolInvGen = null;
    protected ActionPrintInvoice actionPrintInvoice = null;
    protected ActionRePrint actionRePrint = null;
    protected ActionPrintList actionPrintList = null;

    /**
     * Construction runs in a fixed order: the superclass first, then jbInit builds actions,
     * widgets, listeners, columns and bindings, then initUIP runs on the finished components. Any
     * exception from these steps leaves the constructor, which therefore declares throws
     * Exception.
     */
    public AbstractMakeInvoiceReqEditUI() throws Exception
    {
        super();
        // Must precede initUIP. jbInit is the only place the component and action fields are
        // assigned, and before it runs they all hold null.
        jbInit();
        initUIP();
    }

    /**
     * Builds everything in a fixed order: resources, actions, components, action wiring,
     * listeners, entry columns, then bindings. Each step depends on the ones before it, for the
     * reasons noted at each step.
     */
    private void jbInit() throws Exception
    {
        // Assigned first. The title on the next line and every action constructor read their text
        // from resHelper, keyed by this class's name, so the helper must exist before any action
        // is created.
        this.resHelper = new ResourceBundleHelper(AbstractMakeInvoiceReqEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action is created with this screen as its UI object and registered under its field
        // name. Looking up actionAudit through the action manager therefore returns the same
        // instance held in the field.
        this.actionAudit = new ActionAudit(this);
        getActionManager().registerAction("actionAudit", actionAudit);
        this.actionComputeQty = new ActionComputeQty(this);
        getActionManager().registerAction("actionComputeQty", actionComputeQty);
        this.actionDelete = new ActionDelete(this);
        getActionManager().registerAction("actionDelete", actionDelete);
        this.actionInvoiceScan = new ActionInvoiceScan(this);
        getActionManager().registerAction("actionInvoiceScan", actionInvoiceScan);
        this.actionTable = new ActionTable(this);
        getActionManager().registerAction("actionTable", actionTable);
        this.actionUnAudit = new ActionUnAudit(this);
        getActionManager().registerAction("actionUnAudit", actionUnAudit);
        this.actionOneKeyInvoice = new ActionOneKeyInvoice(this);
        getActionManager().registerAction("actionOneKeyInvoice", actionOneKeyInvoice);
        this.actionStepInvoice = new ActionStepInvoice(this);
        getActionManager().registerAction("actionStepInvoice", actionStepInvoice);
        this.actionInvoiceVat = new ActionInvoiceVat(this);
        getActionManager().registerAction("actionInvoiceVat", actionInvoiceVat);
        this.actionInvoiceGen = new ActionInvoiceGen(this);
        getActionManager().registerAction("actionInvoiceGen", actionInvoiceGen);
        this.actionInvoiceElectric = new ActionInvoiceElectric(this);
        getActionManager().registerAction("actionInvoiceElectric", actionInvoiceElectric);
        this.actionInvoiceEleSpe = new ActionInvoiceEleSpe(this);
        getActionManager().registerAction("actionInvoiceEleSpe", actionInvoiceEleSpe);
        this.actionInvoiceDigEle = new ActionInvoiceDigEle(this);
        getActionManager().registerAction("actionInvoiceDigEle", actionInvoiceDigEle);
        this.actionInvoiceDigEleSpe = new ActionInvoiceDigEleSpe(this);
        getActionManager().registerAction("actionInvoiceDigEleSpe", actionInvoiceDigEleSpe);
        this.actionReqVat = new ActionReqVat(this);
        getActionManager().registerAction("actionReqVat", actionReqVat);
        this.actionReqGen = new ActionReqGen(this);
        getActionManager().registerAction("actionReqGen", actionReqGen);
        this.actionReqElectric = new ActionReqElectric(this);
        getActionManager().registerAction("actionReqElectric", actionReqElectric);
        this.actionReqEleSpe = new ActionReqEleSpe(this);
        getActionManager().registerAction("actionReqEleSpe", actionReqEleSpe);
        this.actionReqDigEle = new ActionReqDigEle(this);
        getActionManager().registerAction("actionReqDigEle", actionReqDigEle);
        this.actionReqDigEleSpe = new ActionReqDigEleSpe(this);
        getActionManager().registerAction("actionReqDigEleSpe", actionReqDigEleSpe);
        this.actionVolInvGen = new ActionVolInvGen(this);
        getActionManager().registerAction("actionVolInvGen", actionVolInvGen);
        this.actionPrintInvoice = new ActionPrintInvoice(this);
        getActionManager().registerAction("actionPrintInvoice", actionPrintInvoice);
        this.actionRePrint = new ActionRePrint(this);
        getActionManager().registerAction("actionRePrint", actionRePrint);
        this.actionPrintList = new ActionPrintList(this);
        getActionManager().registerAction("actionPrintList", actionPrintList);
        // Widgets are created and named here. Each name equals its field name, so the component
        // can be found by the same string the code uses for it.
        this.asstActNameFiled = new KDTextField();
        this.asstActNameFiled.setName("asstActNameFiled");
        this.bizPromptBox = new KDBizPromptBox();
        this.bizPromptBox.setName("bizPromptBox");
        this.btnAudit = new KDWorkButton();
        this.btnAudit.setName("btnAudit");
        this.btnCancelComputeQty = new KDWorkButton();
        this.btnCancelComputeQty.setName("btnCancelComputeQty");
        this.btnComputeQty = new KDWorkButton();
        this.btnComputeQty.setName("btnComputeQty");
        this.btnDelete = new KDWorkButton();
        this.btnDelete.setName("btnDelete");
        this.btnInvoice = new KDWorkButton();
        this.btnInvoice.setName("btnInvoice");
        this.btnInvoicePrint = new KDWorkButton();
        this.btnInvoicePrint.setName("btnInvoicePrint");
        this.btnInvoiceReq = new KDWorkButton();
        this.btnInvoiceReq.setName("btnInvoiceReq");
        this.btnUnAudit = new KDWorkButton();
        this.btnUnAudit.setName("btnUnAudit");
        this.btnVolumnInvoice = new KDWorkButton();
        this.btnVolumnInvoice.setName("btnVolumnInvoice");
        this.chkIsDiffTax = new KDCheckBox();
        this.chkIsDiffTax.setName("chkIsDiffTax");
        this.chkIsInTax = new KDCheckBox();
        this.chkIsInTax.setName("chkIsInTax");
        this.chkIsPurchaseInvoice = new KDCheckBox();
        this.chkIsPurchaseInvoice.setName("chkIsPurchaseInvoice");
        this.chkIsVehicle = new KDCheckBox();
        this.chkIsVehicle.setName("chkIsVehicle");
        this.comboAgentIDType = new KDComboBox();
        this.comboAgentIDType.setName("comboAgentIDType");
        this.comboInvoiceType = new KDComboBox();
        this.comboInvoiceType.setName("comboInvoiceType");
        // The items come from the enum list looked up by the fully qualified name of
        // PayInvoiceTypeEnum. registerBindings uses the same type for invoiceType, so the combo's
        // items and its binding refer to one enum.
        this.comboInvoiceType.addItems(EnumUtils.getEnumList("com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum").toArray());
        this.comboSpecificService = new KDComboBox();
        this.comboSpecificService.setName("comboSpecificService");
        this.contAsstActName = new KDLabelContainer();
        this.contAsstActName.setName("contAsstActName");
        this.contDisInvoicer = new KDLabelContainer();
        this.contDisInvoicer.setName("contDisInvoicer");
        this.contPlanInvoiceDate = new KDLabelContainer();
        this.contPlanInvoiceDate.setName("contPlanInvoiceDate");
        this.contRecBillComName = new KDLabelContainer();
        this.contRecBillComName.setName("contRecBillComName");
        this.contRecBillEmail = new KDLabelContainer();
        this.contRecBillEmail.setName("contRecBillEmail");
        this.contRecBillPhone = new KDLabelContainer();
        this.contRecBillPhone.setName("contRecBillPhone");
        this.contRecOrgName = new KDLabelContainer();
        this.contRecOrgName.setName("contRecOrgName");
        this.contTaxNumber = new KDLabelContainer();
        this.contTaxNumber.setName("contTaxNumber");
        this.kDMenu1 = new KDMenu();
        this.kDMenu1.setName("kDMenu1");
        this.kDMenu2 = new KDMenu();
        this.kDMenu2.setName("kDMenu2");
        this.kDMenu3 = new KDMenu();
        this.kDMenu3.setName("kDMenu3");
        this.kDTabSpecPanel = new KDTabbedPane();
        this.kDTabSpecPanel.setName("kDTabSpecPanel");
        this.kdComAsstActType = new KDComboBox();
        this.kdComAsstActType.setName("kdComAsstActType");
        this.kdtEntries = new KDTable();
        this.kdtEntries.setName("kdtEntries");
        this.kdtEntry = new KDTable();
        this.kdtEntry.setName("kdtEntry");
        this.materialCodeF7 = new KDBizPromptBox();
        this.materialCodeF7.setName("materialCodeF7");
        this.menuItemAudit = new KDMenuItem();
        this.menuItemAudit.setName("menuItemAudit");
        this.menuItemCancelComputeQty = new KDMenuItem();
        this.menuItemCancelComputeQty.setName("menuItemCancelComputeQty");
        this.menuItemComputeQty = new KDMenuItem();
        this.menuItemComputeQty.setName("menuItemComputeQty");
        this.menuItemDelete = new KDMenuItem();
        this.menuItemDelete.setName("menuItemDelete");
        this.menuItemUnAudit = new KDMenuItem();
        this.menuItemUnAudit.setName("menuItemUnAudit");
        this.menuOneKeyVolInvoice = new KDMenuItem();
        this.menuOneKeyVolInvoice.setName("menuOneKeyVolInvoice");
        this.menuRePrint = new KDMenuItem();
        this.menuRePrint.setName("menuRePrint");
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
        this.menu_printInvoice = new KDMenuItem();
        this.menu_printInvoice.setName("menu_printInvoice");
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
        this.message = new KDLabel();
        this.message.setName("message");
        this.pkBizDate = new KDDatePicker();
        this.pkBizDate.setName("pkBizDate");
        this.prmtAsstActCust = new KDBizPromptBox();
        this.prmtAsstActCust.setName("prmtAsstActCust");
        this.prmtAsstActName = new KDBizPromptBox();
        this.prmtAsstActName.setName("prmtAsstActName");
        this.prmtAsstActSupp = new KDBizPromptBox();
        this.prmtAsstActSupp.setName("prmtAsstActSupp");
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.prmtCurrency = new KDBizPromptBox();
        this.prmtCurrency.setName("prmtCurrency");
        this.prmtDisInvoicer = new KDBizPromptBox();
        this.prmtDisInvoicer.setName("prmtDisInvoicer");
        this.prmtPerson = new KDBizPromptBox();
        this.prmtPerson.setName("prmtPerson");
        this.prmtRecBillComName = new KDBizPromptBox();
        this.prmtRecBillComName.setName("prmtRecBillComName");
        this.prmtRecOrgName = new KDBizPromptBox();
        this.prmtRecOrgName.setName("prmtRecOrgName");
        this.productCodeF7 = new KDBizPromptBox();
        this.productCodeF7.setName("productCodeF7");
        this.selectetPanel = new KDPanel();
        this.selectetPanel.setName("selectetPanel");
        this.tabbedPane = new KDTabbedPane();
        this.tabbedPane.setName("tabbedPane");
        this.table = new KDTable();
        this.table.setName("table");
        this.taxClassificationCodeF7 = new KDBizPromptBox();
        this.taxClassificationCodeF7.setName("taxClassificationCodeF7");
        this.textFieldLengthMap = new KDTextArea();
        this.textFieldLengthMap.setName("textFieldLengthMap");
        this.txtAddress = new KDTextField();
        this.txtAddress.setName("txtAddress");
        this.txtBankAccount = new KDTextField();
        this.txtBankAccount.setName("txtBankAccount");
        this.txtExchangeRate = new KDFormattedTextField();
        this.txtExchangeRate.setName("txtExchangeRate");
        this.txtInvoicedAmt = new KDFormattedTextField();
        this.txtInvoicedAmt.setName("txtInvoicedAmt");
        this.txtMailNumber = new KDTextField();
        this.txtMailNumber.setName("txtMailNumber");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtPriceExcludingTax = new KDFormattedTextField();
        this.txtPriceExcludingTax.setName("txtPriceExcludingTax");
        this.txtPriceIncludingTax = new KDFormattedTextField();
        this.txtPriceIncludingTax.setName("txtPriceIncludingTax");
        this.txtRecBillAdress = new KDTextField();
        this.txtRecBillAdress.setName("txtRecBillAdress");
        this.txtRecBillEmail = new KDTextField();
        this.txtRecBillEmail.setName("txtRecBillEmail");
        this.txtRecBillPhone = new KDTextField();
        this.txtRecBillPhone.setName("txtRecBillPhone");
        this.txtTax = new KDFormattedTextField();
        this.txtTax.setName("txtTax");
        this.txtTaxNumber = new KDTextField();
        this.txtTaxNumber.setName("txtTaxNumber");
        // Only these four buttons and their four menu items receive an action here. A button and
        // its menu item share one action instance, so btnAudit and menuItemAudit, for example,
        // both end in actionAudit_actionPerformed.
        this.btnAudit.setAction(actionAudit);
        this.btnComputeQty.setAction(actionComputeQty);
        this.btnDelete.setAction(actionDelete);
        this.btnUnAudit.setAction(actionUnAudit);
        this.menuItemAudit.setAction(actionAudit);
        this.menuItemComputeQty.setAction(actionComputeQty);
        this.menuItemDelete.setAction(actionDelete);
        this.menuItemUnAudit.setAction(actionUnAudit);
        // Forwards the table's editStarting events to kdtEntries_editStarting. Any exception,
        // including the BOSException that method declares, is caught and handed to
        // handUIException, so it never leaves the table's event dispatch.
        this.kdtEntries.addKDTEditListener(new KDTEditAdapter() {
            public void editStarting(KDTEditEvent e) {
                try {
                    kdtEntries_editStarting(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // The same pattern for the prompt box: a data change calls prmtAsstActName_dataChanged,
        // and any exception goes to handUIException.
        this.prmtAsstActName.addDataChangeListener(new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                try {
                    prmtAsstActName_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Adds one column per key in array order, so column i holds key KDTENTRIES_COLUMNS[i].
        // Editing the array changes the grid and the entry bindings together, because
        // registerBindings walks the same array.
        for (String key : KDTENTRIES_COLUMNS) this.kdtEntries.addColumn().setKey(key);
        IRow kdtEntriesHead = this.kdtEntries.addHeadRow();
        // The single head row shows each column's key as its caption. The index loop relies on
        // head cells lining up with the columns just added; with this array, cell 15 is the qty
        // column (0 is id, 4 is materialNumber, 14 is baseUnit).
        for (int i = 0; i < KDTENTRIES_COLUMNS.length; i++) kdtEntriesHead.getCell(i).setValue(KDTENTRIES_COLUMNS[i]);
        // Found by key rather than by index, so id stays hidden however the array is reordered.
        // The column still exists and is still bound to entries.id.
        this.kdtEntries.getColumn("id").getStyleAttributes().setHided(true);
        // Runs last. The columns it names by key exist by now, and every widget a binding refers
        // to has already been created above.
        registerBindings();
    }

    /** kdtEntries' columns (with a head row of the keys): the request entry fields the screen edits. */
    private static final String[] KDTENTRIES_COLUMNS = {
        "id", "coreBillType", "coreBillNumber", "coreBillEntrySeq", "materialNumber", "materialName", "productCode",
        "productName", "expenseItemNumber", "expenseItemName", "taxClassificationCode", "specs", "unit", "unitName",
        "baseUnit", "qty", "baseQty", "isQtyZero", "isPresent", "noTaxPrice", "price", "actualPrice", "actualTaxPrice",
        "taxRate", "priceExcludingTax", "priceExcludingTaxLocal", "tax", "taxLocal", "priceIncludingTax",
        "priceIncludingTaxLocal", "discountType", "discountRate", "discountAmount", "discountAmountLocal", "deductRow",
        "remark" };

    /**
     * Uses a BorderLayout with a grid of all head widgets and buttons at the north edge and the
     * tabbed tables in the centre, which takes all remaining space.
     */
    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // GridLayout(0, 3, 8, 4): zero rows means rows are added as needed for three columns, with
        // gaps of 8 pixels across and 4 down. The 47 components added below fill 15 full rows plus
        // a 16th row holding two.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // An editor that belongs to a label container becomes its bound editor, and only the
        // container is added to the grid, so the editor appears once, inside its labelled
        // container.
        contAsstActName.setBoundEditor(prmtAsstActName);
        head.add(contAsstActName);
        contDisInvoicer.setBoundEditor(prmtDisInvoicer);
        head.add(contDisInvoicer);
        head.add(contPlanInvoiceDate);
        contRecBillComName.setBoundEditor(prmtRecBillComName);
        head.add(contRecBillComName);
        contRecBillEmail.setBoundEditor(txtRecBillEmail);
        head.add(contRecBillEmail);
        contRecBillPhone.setBoundEditor(txtRecBillPhone);
        head.add(contRecBillPhone);
        contRecOrgName.setBoundEditor(prmtRecOrgName);
        head.add(contRecOrgName);
        contTaxNumber.setBoundEditor(txtTaxNumber);
        head.add(contTaxNumber);
        // The remaining widgets are added bare, with no label. GridLayout fills cells left to
        // right and top to bottom, so changing the order of these calls moves widgets across
        // cells.
        head.add(asstActNameFiled);
        head.add(bizPromptBox);
        head.add(chkIsDiffTax);
        head.add(chkIsInTax);
        head.add(chkIsPurchaseInvoice);
        head.add(chkIsVehicle);
        head.add(comboAgentIDType);
        head.add(comboInvoiceType);
        head.add(comboSpecificService);
        head.add(kdComAsstActType);
        head.add(materialCodeF7);
        head.add(pkBizDate);
        head.add(prmtAsstActCust);
        head.add(prmtAsstActSupp);
        head.add(prmtCompany);
        head.add(prmtCurrency);
        head.add(prmtPerson);
        head.add(productCodeF7);
        head.add(taxClassificationCodeF7);
        head.add(textFieldLengthMap);
        head.add(txtAddress);
        head.add(txtBankAccount);
        head.add(txtExchangeRate);
        head.add(txtInvoicedAmt);
        head.add(txtMailNumber);
        head.add(txtNumber);
        head.add(txtPriceExcludingTax);
        head.add(txtPriceIncludingTax);
        head.add(txtRecBillAdress);
        head.add(txtTax);
        // Buttons take the last cells of the same grid. btnAudit and its three neighbours carry
        // actions set in jbInit.
        head.add(btnAudit);
        head.add(btnCancelComputeQty);
        head.add(btnComputeQty);
        head.add(btnDelete);
        head.add(btnInvoice);
        head.add(btnInvoicePrint);
        head.add(btnInvoiceReq);
        head.add(btnUnAudit);
        head.add(btnVolumnInvoice);
        // The north region keeps the grid at its preferred height, so with 16 rows the head grows
        // as widgets are added and the tables get what is left.
        this.add(head, java.awt.BorderLayout.NORTH);
        // the entry tables are the tabs of kDTabSpecPanel, which the special-information helper reads
        KDTabbedPane tabs = kDTabSpecPanel;
        // Each table sits in its own JScrollPane, so rows beyond the visible area scroll within
        // the tab. The tab title is the table's field name.
        tabs.addTab("kdtEntries", new javax.swing.JScrollPane(kdtEntries));
        tabs.addTab("kdtEntry", new javax.swing.JScrollPane(kdtEntry));
        tabs.addTab("table", new javax.swing.JScrollPane(table));
        // Placed in the centre region, the tabbed pane receives all extra space when the window is
        // resized.
        this.add(tabs, java.awt.BorderLayout.CENTER);
    }

    /**
     * Maps bill properties to widgets for dataBinder: head properties to a component property
     * (text, value, data, selected or selectedItem), and entry properties to kdtEntries columns.
     * Called once, at the end of jbInit, after the columns exist.
     */
    private void registerBindings()
    {
        // the entries, one row each, their fields in kdtEntries' columns (a reference in the column of its number)
        dataBinder.registerBinding("entries", com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo.class, this.kdtEntries, "userObject");
        // The two reference properties, material and expenseItem, bind to their number columns;
        // entries.material, for example, is bound to materialNumber.text.
        String[][] entryColumns = { { "material", "materialNumber" }, { "expenseItem", "expenseItemNumber" } };
        for (String[] c : entryColumns) dataBinder.registerBinding("entries." + c[0], Object.class, this.kdtEntries, c[1] + ".text");
        for (String key : KDTENTRIES_COLUMNS) {
            // Skips the material and expense item name and number columns. The number columns
            // already carry the reference bindings above, and the name columns get none. Every
            // other key binds to the entry property of the same name, such as entries.taxRate to
            // taxRate.text. With 36 keys this loop adds 32 bindings, 35 on the table in all.
            if (!key.equals("materialNumber") && !key.equals("materialName") && !key.equals("expenseItemNumber") && !key.equals("expenseItemName")) {
                dataBinder.registerBinding("entries." + key, Object.class, this.kdtEntries, key + ".text");
            }
        }
        // Head bindings: text fields use text, formatted number fields and the date picker use
        // value, prompt boxes use data, check boxes use selected, and combo boxes use
        // selectedItem.
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("bizDate", java.util.Date.class, this.pkBizDate, "value");
        // The company binding expects a CompanyOrgUnitInfo, so whatever prmtCompany holds as data
        // is what the bill's company property receives.
        dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompany, "data");
        dataBinder.registerBinding("isDiffTax", boolean.class, this.chkIsDiffTax, "selected");
        dataBinder.registerBinding("isInTax", boolean.class, this.chkIsInTax, "selected");
        dataBinder.registerBinding("isPurchaseInvoice", boolean.class, this.chkIsPurchaseInvoice, "selected");
        dataBinder.registerBinding("isVehicle", boolean.class, this.chkIsVehicle, "selected");
        // Enum properties bind through selectedItem. A combo whose items are not values of the
        // bound enum has no item matching the bill's value.
        dataBinder.registerBinding("agentIDType", com.dornemex.eas.tm.im.AgentIDTypeEnum.class, this.comboAgentIDType, "selectedItem");
        dataBinder.registerBinding("invoiceType", com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum.class, this.comboInvoiceType, "selectedItem");
        dataBinder.registerBinding("specificService", com.dornemex.eas.tm.im.SpecificServiceEnum.class, this.comboSpecificService, "selectedItem");
        dataBinder.registerBinding("asstActName", String.class, this.prmtAsstActName, "data");
        dataBinder.registerBinding("currency", com.dornemex.eas.basedata.assistant.CurrencyInfo.class, this.prmtCurrency, "data");
        dataBinder.registerBinding("disInvoicer", String.class, this.prmtDisInvoicer, "data");
        dataBinder.registerBinding("person", com.dornemex.eas.basedata.person.PersonInfo.class, this.prmtPerson, "data");
        dataBinder.registerBinding("recBillComName", String.class, this.prmtRecBillComName, "data");
        dataBinder.registerBinding("recOrgName", String.class, this.prmtRecOrgName, "data");
        dataBinder.registerBinding("address", String.class, this.txtAddress, "text");
        dataBinder.registerBinding("bankAccount", String.class, this.txtBankAccount, "text");
        // BigDecimal properties go to formatted fields through value rather than text.
        dataBinder.registerBinding("exchangeRate", java.math.BigDecimal.class, this.txtExchangeRate, "value");
        dataBinder.registerBinding("invoicedAmt", java.math.BigDecimal.class, this.txtInvoicedAmt, "value");
        dataBinder.registerBinding("mailNumber", String.class, this.txtMailNumber, "text");
        dataBinder.registerBinding("priceExcludingTax", java.math.BigDecimal.class, this.txtPriceExcludingTax, "value");
        dataBinder.registerBinding("priceIncludingTax", java.math.BigDecimal.class, this.txtPriceIncludingTax, "value");
        dataBinder.registerBinding("recBillAdress", String.class, this.txtRecBillAdress, "text");
        dataBinder.registerBinding("recBillEmail", String.class, this.txtRecBillEmail, "text");
        dataBinder.registerBinding("recBillPhone", String.class, this.txtRecBillPhone, "text");
        // The head's tax, priceExcludingTax and priceIncludingTax are separate from the entry
        // columns with the same names, which are bound under the entries. prefix.
        dataBinder.registerBinding("tax", java.math.BigDecimal.class, this.txtTax, "value");
        dataBinder.registerBinding("taxNumber", String.class, this.txtTaxNumber, "text");
    }

    /**
     * Hands the object to the superclass first, then keeps it as editData cast to
     * MakeInvoiceReqInfo. Any other IObjectValue makes the cast throw ClassCastException after the
     * superclass has already received it.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (com.dornemex.eas.tm.im.MakeInvoiceReqInfo) dataObject;
    }

    /**
     * Relies entirely on dataBinder and the bindings from registerBindings, so a property with no
     * registered binding is never shown on the screen.
     */
    public void loadFields()
    {
        dataBinder.loadFields();
    }

    /**
     * Writes widget values back through the same bindings, so a widget with no registered binding
     * never reaches the bill.
     */
    public void storeFields()
    {
        dataBinder.storeFields();
    }

    /**
     * Event methods with empty bodies in this class. Their parameters carry what each event
     * supplies, such as the ItemEvent of a selection or the chosen CurrencyInfo.
     */
    protected void kdComAsstActTypeChange_dataChanged(ItemEvent arg0)
    {
        
    }

    protected void txtExchangeRate_change(DataChangeEvent eventObj)
    {
        
    }

    protected void prmtCurrency_dataChanged(CurrencyInfo currencyInfo)
    {
        
    }

    /**
     * Called by the kdtEntries edit listener from jbInit before a cell edit starts; a BOSException
     * thrown here is caught in that listener.
     */
    protected void kdtEntries_editStarting(KDTEditEvent e) throws BOSException
    {
        
    }

    /**
     * Declares throws Exception, so any listener that calls it has to catch or pass on checked
     * exceptions, as the jbInit listeners do.
     */
    protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception
    {
        
    }

    protected void kdtEntries_editValueChanged(KDTEditEvent e) throws Exception
    {
        
    }

    /**
     * Takes the selection state and a change flag directly, rather than an event, so a caller
     * supplies both values itself.
     */
    protected void chkIsPurchaseInvoice_change(boolean isSelected, boolean isChange)
    {
        
    }

    protected void chkIsVehicle_change(ItemEvent e) throws BOSException
    {
        
    }

    protected void prmtRecBillComNameChange_dataChanged()
    {
        
    }

    protected void prmtDisInvoicerChange_dataChanged()
    {
        
    }

    protected void prmtCompanyChange_dataChanged(DataChangeEvent e) throws EASBizException, BOSException
    {
        
    }

    /**
     * Called by the data-change listener that jbInit registers on prmtAsstActName, with the
     * DataChangeEvent from the prompt box.
     */
    protected void prmtAsstActName_dataChanged(DataChangeEvent e)
    {
        
    }

    protected void comboInvoiceType_dataChanged(ItemEvent e) throws EASBizException, BOSException
    {
        
    }

    protected void prmtRecOrgName_dataChanged()
    {
        
    }

    /**
     * Reached through ActionAudit, the action set on btnAudit and menuItemAudit. Anything thrown
     * here is caught by that action and passed to handUIException.
     */
    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached through ActionUnAudit from btnUnAudit and menuItemUnAudit, with the same exception
     * handling as the audit handler.
     */
    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached through ActionDelete from btnDelete and menuItemDelete.
     */
    public void actionDelete_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Target of ActionOneKeyInvoice, which is registered as actionOneKeyInvoice.
     */
    public void actionOneKeyInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionStepInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * The six actionInvoice* handlers and the six actionReq* handlers below pair one to one with
     * identically named inner action classes. Each receives the ActionEvent of its action
     * unchanged.
     */
    public void actionInvoiceVat_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionInvoiceGen_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionInvoiceElectric_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionInvoiceEleSpe_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionInvoiceDigEle_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionInvoiceDigEleSpe_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionReqVat_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionReqGen_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionReqElectric_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionReqEleSpe_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionReqDigEle_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionReqDigEleSpe_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Target of ActionVolInvGen, registered as actionVolInvGen.
     */
    public void actionVolInvGen_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * The three print handlers are targets of ActionPrintInvoice, ActionRePrint and
     * ActionPrintList respectively.
     */
    public void actionPrintInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionRePrint_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionPrintList_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached through ActionComputeQty, the action set on btnComputeQty and menuItemComputeQty.
     */
    public void actionComputeQty_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Target of ActionInvoiceScan, registered as actionInvoiceScan.
     */
    public void actionInvoiceScan_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    protected void hideButton_BizTypeIERP()
    {
        
    }

    protected void comboSpecificService_dataChanged(ItemEvent e) throws EASBizException, BOSException
    {
        
    }

    /**
     * Target of ActionTable, registered as actionTable.
     */
    public void actionTable_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Names the metadata by package and the string MakeInvoiceReqEditUI rather than this abstract
     * class's name, so a subclass that does not override this reports that key.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "MakeInvoiceReqEditUI");
    }

    /**
     * Action registered as actionAudit and set on btnAudit and menuItemAudit. As a non-static
     * inner class it reads resHelper and calls the screen's handler through the enclosing
     * instance.
     */
    protected class ActionAudit extends ItemAction
    {
        /**
         * The no-argument form passes a null UI object. It still needs an enclosing screen,
         * because the class is an inner class.
         */
        public ActionAudit()
        {
            this(null);
        }

        /**
         * Reads the ActionAudit.NAME text from resHelper during construction, which is why jbInit
         * assigns resHelper before creating any action.
         */
        public ActionAudit(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAudit.NAME"));
        }

        /**
         * Delegates to actionAudit_actionPerformed and catches every Exception, so a failure
         * reaches handUIException instead of propagating out of actionPerformed.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqEditUI.this.actionAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Shared by btnComputeQty and menuItemComputeQty and registered as actionComputeQty. Its label
     * comes from ActionComputeQty.NAME.
     */
    protected class ActionComputeQty extends ItemAction
    {
        public ActionComputeQty()
        {
            this(null);
        }

        public ActionComputeQty(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionComputeQty.NAME"));
        }

        /**
         * Forwards to actionComputeQty_actionPerformed; checked exceptions from that method are
         * caught here and passed to handUIException.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqEditUI.this.actionComputeQty_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Set on btnDelete and menuItemDelete. It reads ActionDelete.NAME for its label and forwards
     * to actionDelete_actionPerformed.
     */
    protected class ActionDelete extends ItemAction
    {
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
            try {
                AbstractMakeInvoiceReqEditUI.this.actionDelete_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Registered as actionInvoiceScan with its label from ActionInvoiceScan.NAME. Its
     * actionPerformed calls actionInvoiceScan_actionPerformed.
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
            try {
                AbstractMakeInvoiceReqEditUI.this.actionInvoiceScan_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Registered as actionTable. Its label key is ActionTable.NAME and its target is
     * actionTable_actionPerformed.
     */
    protected class ActionTable extends ItemAction
    {
        public ActionTable()
        {
            this(null);
        }

        public ActionTable(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionTable.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqEditUI.this.actionTable_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Set on btnUnAudit and menuItemUnAudit and registered as actionUnAudit; its label comes from
     * ActionUnAudit.NAME.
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

        /**
         * Any Exception from actionUnAudit_actionPerformed ends in handUIException, so
         * actionPerformed itself never throws a checked exception.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceReqEditUI.this.actionUnAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Registered as actionOneKeyInvoice. Its label key is ActionOneKeyInvoice.NAME and it forwards
     * to actionOneKeyInvoice_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionOneKeyInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Registered as actionStepInvoice; it follows the same pattern with the key
     * ActionStepInvoice.NAME and the handler actionStepInvoice_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionStepInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * First of six actionInvoice* actions built the same way: label from ActionInvoiceVat.NAME,
     * registered as actionInvoiceVat, forwarding to actionInvoiceVat_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionInvoiceVat_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from ActionInvoiceGen.NAME, registered as actionInvoiceGen, forwarding to
     * actionInvoiceGen_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionInvoiceGen_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from ActionInvoiceElectric.NAME, registered as actionInvoiceElectric, forwarding to
     * actionInvoiceElectric_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionInvoiceElectric_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from ActionInvoiceEleSpe.NAME, registered as actionInvoiceEleSpe, forwarding to
     * actionInvoiceEleSpe_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionInvoiceEleSpe_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from ActionInvoiceDigEle.NAME, registered as actionInvoiceDigEle, forwarding to
     * actionInvoiceDigEle_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionInvoiceDigEle_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from ActionInvoiceDigEleSpe.NAME, registered as actionInvoiceDigEleSpe, forwarding to
     * actionInvoiceDigEleSpe_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionInvoiceDigEleSpe_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * First of six actionReq* actions, parallel to the actionInvoice* group: label from
     * ActionReqVat.NAME, registered as actionReqVat, forwarding to actionReqVat_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionReqVat_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from ActionReqGen.NAME, registered as actionReqGen, forwarding to
     * actionReqGen_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionReqGen_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from ActionReqElectric.NAME, registered as actionReqElectric, forwarding to
     * actionReqElectric_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionReqElectric_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from ActionReqEleSpe.NAME, registered as actionReqEleSpe, forwarding to
     * actionReqEleSpe_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionReqEleSpe_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from ActionReqDigEle.NAME, registered as actionReqDigEle, forwarding to
     * actionReqDigEle_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionReqDigEle_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from ActionReqDigEleSpe.NAME, registered as actionReqDigEleSpe, forwarding to
     * actionReqDigEleSpe_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionReqDigEleSpe_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Registered as actionVolInvGen, with its label from ActionVolInvGen.NAME.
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
                AbstractMakeInvoiceReqEditUI.this.actionVolInvGen_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Registered as actionPrintInvoice. Its label comes from ActionPrintInvoice.NAME, and its
     * clicks go to actionPrintInvoice_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionPrintInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Registered as actionRePrint. Its label comes from ActionRePrint.NAME, and its clicks go to
     * actionRePrint_actionPerformed.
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
                AbstractMakeInvoiceReqEditUI.this.actionRePrint_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Last registered action, actionPrintList, with its label from ActionPrintList.NAME. Like
     * every action here it turns exceptions from its handler into a handUIException call.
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
                AbstractMakeInvoiceReqEditUI.this.actionPrintList_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
