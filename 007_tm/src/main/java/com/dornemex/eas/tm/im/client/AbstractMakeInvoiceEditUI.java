/*
 * Builds the editing screen for a make-invoice bill. The constructor creates every widget, action
 * and the entry grid, then registers data bindings between the bill's properties and those
 * widgets; all behaviour is left to empty protected hooks. Control flows from Swing events and
 * toolbar or menu actions into small adapters that call a hook and pass any exception to
 * handUIException, so a subclass only overrides hooks. Data moves through dataBinder:
 * setDataObject keeps the bill in editData, loadFields copies its properties into the widgets and
 * storeFields copies them back. The resource helper must exist before the actions are built, and
 * the grid columns must exist before the bindings are registered.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.KDTableHelper;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTPropertyChangeListener;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.ctrl.swing.IKDComponent;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.KDSpinner;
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
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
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
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.attachment.common.AttachmentClientManager;
import com.dornemex.eas.base.attachment.common.AttachmentManagerFactory;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.util.enums.EnumUtils;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.AgentIDTypeEnum;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMakeInvoice;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceException;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceRelationFactory;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.RedMsgTypeEnum;
import com.dornemex.eas.tm.im.RemarkDocumentFilter;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.RushRedReasonEnum;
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
import com.dornemex.eas.tm.im.client.comp.MakeInvoiceHelper;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.common.uihelper.IMPasteHelper;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.common.uihelper.SpecificInformationEditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.TCCUtil;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EventListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.AbstractDocument;
import org.apache.log4j.Logger;

/**
 * Abstract base that owns the widgets, actions and bindings; behaviour is added by overriding the
 * empty protected hooks, which the listeners and actions built in jbInit call.
 */
public abstract class AbstractMakeInvoiceEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractMakeInvoiceEditUI.class);
    /**
     * Toolbar buttons, all null until jbInit builds them; a button handed an action through
     * setAction takes its label from the action's NAME value, because Swing copies an Action's
     * properties onto the button.
     */
    protected KDWorkButton btnAudit;
    protected KDWorkButton btnDelVoucher;
    protected KDWorkButton btnMakeInvoice;
    protected KDWorkButton btnPrintInvoice;
    protected KDWorkButton btnRedInvoice;
    protected KDWorkButton btnUnAudit;
    protected KDWorkButton btnVoucher;
    /**
     * Check boxes for the bill's yes/no flags; registerBindings ties each one's selected state to
     * a boolean property named like the field without the chk prefix, for example chkIsVehicle to
     * isVehicle.
     */
    protected KDCheckBox chkIsContainTax;
    protected KDCheckBox chkIsDiffTax;
    protected KDCheckBox chkIsList;
    protected KDCheckBox chkIsPurchaseInvoice;
    protected KDCheckBox chkIsRedBlueSourceBill;
    protected KDCheckBox chkIsRedVoice;
    protected KDCheckBox chkIsVehicle;
    /**
     * Enum pickers whose selectedItem registerBindings binds to enum-typed properties of the bill;
     * in this class only comboInvoiceType is filled with items, in jbInit.
     */
    protected KDComboBox comboAgentIDType;
    protected KDComboBox comboBlueInvoiceType;
    protected KDComboBox comboInvoiceType;
    protected KDComboBox comboPreferentialPolicies;
    protected KDComboBox comboRedMsgType;
    protected KDComboBox comboRushRedReason;
    protected KDComboBox comboSpecificService;
    /**
     * Labelled holders; initUIContentLayout gives some of them an editor through setBoundEditor
     * and adds the rest to the header grid as they are.
     */
    protected KDLabelContainer contBlueVoiceCode;
    protected KDLabelContainer contCellphone;
    protected KDLabelContainer contCurrAcctCustomer;
    protected KDLabelContainer contCurrAcctSupplier;
    protected KDLabelContainer contDisInvoicer;
    protected KDLabelContainer contExpressBillNum;
    protected KDLabelContainer contRecBillComName;
    protected KDLabelContainer contRecBillEmail;
    protected KDLabelContainer contReceiveCompany;
    protected KDLabelContainer contRedVoiceNumber;
    protected KDLabelContainer contRemark;
    protected KDLabelContainer contTaxNumber;
    protected KDLabelContainer kDLabelContainer2;
    protected KDTabbedPane kDTabSpecPanel;
    protected KDComboBox kdComAsstActType;
    /**
     * Grid of invoice entries, one row per MakeInvoiceEntryInfo through the entries binding; its
     * columns are built from KDTENTRIES_COLUMNS, so a column's index equals its key's position in
     * that array.
     */
    protected KDTable kdtEntries;
    /**
     * Menu items; those given an action in jbInit share the same Action object as the matching
     * button, so disabling that action disables both the button and the menu item.
     */
    protected KDMenuItem menuItemAudit;
    protected KDMenuItem menuItemDiffTax;
    protected KDMenuItem menuItemRebate;
    protected KDMenuItem menuItemRedInvoice;
    protected KDMenuItem menuItemUnAudit;
    protected KDMenuItem menuMakeInvoice;
    protected KDMenuItem menuPrintInvoice;
    protected KDMenuItem menuPrintInvoiceList;
    protected KDMenuItem menuRePrint;
    protected KDLabel message;
    /**
     * Date pickers bound through their value property to the bill's applicateDate and
     * blueInvoiceDate.
     */
    protected KDDatePicker pkApplicateDate;
    protected KDDatePicker pkBlueInvoiceDate;
    /**
     * Prompt boxes for looking up records; most are bound through data to a typed object such as
     * UserInfo, while prmtDisInvoicer, prmtRecBillComName and prmtReceiveCompany are bound through
     * text to a String.
     */
    protected KDBizPromptBox prmtChecker;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtCurrAcctCustomer;
    protected KDBizPromptBox prmtCurrAcctSupplier;
    protected KDBizPromptBox prmtDisInvoicer;
    protected KDBizPromptBox prmtDrawer;
    protected KDBizPromptBox prmtMaterialUnit;
    protected KDBizPromptBox prmtPayee;
    protected KDBizPromptBox prmtRecBillComName;
    protected KDBizPromptBox prmtReceiveCompany;
    protected KDBizPromptBox productCodeF7;
    protected KDBizPromptBox productF7;
    protected KDPanel selectetPanel;
    protected KDTabbedPane tabbedPane;
    /**
     * Second grid, given its own tab in initUIContentLayout next to kdtEntries; it gets no columns
     * or bindings in this class.
     */
    protected KDTable table;
    protected KDBizPromptBox taxClassificationCodeF7;
    protected KDTextArea textFieldLengthMap;
    protected KDTextArea textRemark;
    /**
     * Plain text inputs, each bound through text to a String property of the bill; txtNumber holds
     * the bill number.
     */
    protected KDTextField txtAddress;
    protected KDTextField txtBankAccount;
    protected KDTextField txtCellphone;
    protected KDTextField txtChecktxt;
    protected KDTextField txtDrawertxt;
    protected KDTextField txtMailNumber;
    protected KDTextField txtNumber;
    protected KDTextField txtPayeetxt;
    protected KDTextField txtRecBillAdress;
    protected KDTextField txtRecBillEmail;
    protected KDTextField txtTaxNumber;
    /**
     * Typed reference to the bill being edited, set only in setDataObject and null before that; it
     * is the same object passed to super.setDataObject, already cast to MakeInvoiceInfo.
     */
    protected com.dornemex.eas.tm.im.MakeInvoiceInfo editData = null;
    /**
     * Actions behind the buttons and menu items, null until jbInit creates them and registers each
     * with the action manager under its field name.
     */
    protected ActionAudit actionAudit = null;
    protected ActionDiffTax actionDiffTax = null;
    protected ActionMakeInvoice actionMakeInvoice = null;
    protected ActionPrintInvoice actionPrintInvoice = null;
    protected ActionPrintInvoiceList actionPrintInvoiceList = null;
    protected ActionRePrint actionRePrint = null;
    protected ActionRebate actionRebate = null;
    protected ActionTable actionTable = null;
    protected ActionUnAudit actionUnAudit = null;
    protected ActionRedInvoice actionRedInvoice = null;
    protected ActionVoucher actionVoucher = null;

    /**
     * Construction runs the superclass first, then jbInit to build widgets, actions and bindings,
     * then initUIP; jbInit uses the inherited dataBinder and action manager, and initUIP runs only
     * after every field has been built.
     */
    public AbstractMakeInvoiceEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    /**
     * Builds everything in a fixed order: resource helper, actions, widgets, action links,
     * listeners, entry columns and finally bindings; each step uses what the earlier ones made.
     */
    private void jbInit() throws Exception
    {
        // Must come first: every action constructor reads its NAME from resHelper, and the screen
        // title is looked up under the key this.title.
        this.resHelper = new ResourceBundleHelper(AbstractMakeInvoiceEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action is created with this screen as its UI object and registered under a string
        // name such as actionAudit, so other code can find it in the action manager by that
        // string.
        this.actionAudit = new ActionAudit(this);
        getActionManager().registerAction("actionAudit", actionAudit);
        this.actionDiffTax = new ActionDiffTax(this);
        getActionManager().registerAction("actionDiffTax", actionDiffTax);
        this.actionMakeInvoice = new ActionMakeInvoice(this);
        getActionManager().registerAction("actionMakeInvoice", actionMakeInvoice);
        this.actionPrintInvoice = new ActionPrintInvoice(this);
        getActionManager().registerAction("actionPrintInvoice", actionPrintInvoice);
        this.actionPrintInvoiceList = new ActionPrintInvoiceList(this);
        getActionManager().registerAction("actionPrintInvoiceList", actionPrintInvoiceList);
        this.actionRePrint = new ActionRePrint(this);
        getActionManager().registerAction("actionRePrint", actionRePrint);
        this.actionRebate = new ActionRebate(this);
        getActionManager().registerAction("actionRebate", actionRebate);
        this.actionTable = new ActionTable(this);
        getActionManager().registerAction("actionTable", actionTable);
        this.actionUnAudit = new ActionUnAudit(this);
        getActionManager().registerAction("actionUnAudit", actionUnAudit);
        this.actionRedInvoice = new ActionRedInvoice(this);
        getActionManager().registerAction("actionRedInvoice", actionRedInvoice);
        this.actionVoucher = new ActionVoucher(this);
        getActionManager().registerAction("actionVoucher", actionVoucher);
        // Each widget gets a component name equal to its field name, which lets it be found by
        // name at run time.
        this.btnAudit = new KDWorkButton();
        this.btnAudit.setName("btnAudit");
        this.btnDelVoucher = new KDWorkButton();
        this.btnDelVoucher.setName("btnDelVoucher");
        this.btnMakeInvoice = new KDWorkButton();
        this.btnMakeInvoice.setName("btnMakeInvoice");
        this.btnPrintInvoice = new KDWorkButton();
        this.btnPrintInvoice.setName("btnPrintInvoice");
        this.btnRedInvoice = new KDWorkButton();
        this.btnRedInvoice.setName("btnRedInvoice");
        this.btnUnAudit = new KDWorkButton();
        this.btnUnAudit.setName("btnUnAudit");
        this.btnVoucher = new KDWorkButton();
        this.btnVoucher.setName("btnVoucher");
        this.chkIsContainTax = new KDCheckBox();
        this.chkIsContainTax.setName("chkIsContainTax");
        this.chkIsDiffTax = new KDCheckBox();
        this.chkIsDiffTax.setName("chkIsDiffTax");
        this.chkIsList = new KDCheckBox();
        this.chkIsList.setName("chkIsList");
        this.chkIsPurchaseInvoice = new KDCheckBox();
        this.chkIsPurchaseInvoice.setName("chkIsPurchaseInvoice");
        this.chkIsRedBlueSourceBill = new KDCheckBox();
        this.chkIsRedBlueSourceBill.setName("chkIsRedBlueSourceBill");
        this.chkIsRedVoice = new KDCheckBox();
        this.chkIsRedVoice.setName("chkIsRedVoice");
        this.chkIsVehicle = new KDCheckBox();
        this.chkIsVehicle.setName("chkIsVehicle");
        this.comboAgentIDType = new KDComboBox();
        this.comboAgentIDType.setName("comboAgentIDType");
        this.comboBlueInvoiceType = new KDComboBox();
        this.comboBlueInvoiceType.setName("comboBlueInvoiceType");
        this.comboInvoiceType = new KDComboBox();
        this.comboInvoiceType.setName("comboInvoiceType");
        // The invoice type list is filled from the enum list found by a fully qualified class name
        // string; renaming or moving PayInvoiceTypeEnum would break this lookup without any
        // compile error.
        this.comboInvoiceType.addItems(EnumUtils.getEnumList("com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum").toArray());
        this.comboPreferentialPolicies = new KDComboBox();
        this.comboPreferentialPolicies.setName("comboPreferentialPolicies");
        this.comboRedMsgType = new KDComboBox();
        this.comboRedMsgType.setName("comboRedMsgType");
        this.comboRushRedReason = new KDComboBox();
        this.comboRushRedReason.setName("comboRushRedReason");
        this.comboSpecificService = new KDComboBox();
        this.comboSpecificService.setName("comboSpecificService");
        this.contBlueVoiceCode = new KDLabelContainer();
        this.contBlueVoiceCode.setName("contBlueVoiceCode");
        this.contCellphone = new KDLabelContainer();
        this.contCellphone.setName("contCellphone");
        this.contCurrAcctCustomer = new KDLabelContainer();
        this.contCurrAcctCustomer.setName("contCurrAcctCustomer");
        this.contCurrAcctSupplier = new KDLabelContainer();
        this.contCurrAcctSupplier.setName("contCurrAcctSupplier");
        this.contDisInvoicer = new KDLabelContainer();
        this.contDisInvoicer.setName("contDisInvoicer");
        this.contExpressBillNum = new KDLabelContainer();
        this.contExpressBillNum.setName("contExpressBillNum");
        this.contRecBillComName = new KDLabelContainer();
        this.contRecBillComName.setName("contRecBillComName");
        this.contRecBillEmail = new KDLabelContainer();
        this.contRecBillEmail.setName("contRecBillEmail");
        this.contReceiveCompany = new KDLabelContainer();
        this.contReceiveCompany.setName("contReceiveCompany");
        this.contRedVoiceNumber = new KDLabelContainer();
        this.contRedVoiceNumber.setName("contRedVoiceNumber");
        this.contRemark = new KDLabelContainer();
        this.contRemark.setName("contRemark");
        this.contTaxNumber = new KDLabelContainer();
        this.contTaxNumber.setName("contTaxNumber");
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDTabSpecPanel = new KDTabbedPane();
        this.kDTabSpecPanel.setName("kDTabSpecPanel");
        this.kdComAsstActType = new KDComboBox();
        this.kdComAsstActType.setName("kdComAsstActType");
        this.kdtEntries = new KDTable();
        this.kdtEntries.setName("kdtEntries");
        this.menuItemAudit = new KDMenuItem();
        this.menuItemAudit.setName("menuItemAudit");
        this.menuItemDiffTax = new KDMenuItem();
        this.menuItemDiffTax.setName("menuItemDiffTax");
        this.menuItemRebate = new KDMenuItem();
        this.menuItemRebate.setName("menuItemRebate");
        this.menuItemRedInvoice = new KDMenuItem();
        this.menuItemRedInvoice.setName("menuItemRedInvoice");
        this.menuItemUnAudit = new KDMenuItem();
        this.menuItemUnAudit.setName("menuItemUnAudit");
        this.menuMakeInvoice = new KDMenuItem();
        this.menuMakeInvoice.setName("menuMakeInvoice");
        this.menuPrintInvoice = new KDMenuItem();
        this.menuPrintInvoice.setName("menuPrintInvoice");
        this.menuPrintInvoiceList = new KDMenuItem();
        this.menuPrintInvoiceList.setName("menuPrintInvoiceList");
        this.menuRePrint = new KDMenuItem();
        this.menuRePrint.setName("menuRePrint");
        this.message = new KDLabel();
        this.message.setName("message");
        this.pkApplicateDate = new KDDatePicker();
        this.pkApplicateDate.setName("pkApplicateDate");
        this.pkBlueInvoiceDate = new KDDatePicker();
        this.pkBlueInvoiceDate.setName("pkBlueInvoiceDate");
        this.prmtChecker = new KDBizPromptBox();
        this.prmtChecker.setName("prmtChecker");
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.prmtCurrAcctCustomer = new KDBizPromptBox();
        this.prmtCurrAcctCustomer.setName("prmtCurrAcctCustomer");
        this.prmtCurrAcctSupplier = new KDBizPromptBox();
        this.prmtCurrAcctSupplier.setName("prmtCurrAcctSupplier");
        this.prmtDisInvoicer = new KDBizPromptBox();
        this.prmtDisInvoicer.setName("prmtDisInvoicer");
        this.prmtDrawer = new KDBizPromptBox();
        this.prmtDrawer.setName("prmtDrawer");
        this.prmtMaterialUnit = new KDBizPromptBox();
        this.prmtMaterialUnit.setName("prmtMaterialUnit");
        this.prmtPayee = new KDBizPromptBox();
        this.prmtPayee.setName("prmtPayee");
        this.prmtRecBillComName = new KDBizPromptBox();
        this.prmtRecBillComName.setName("prmtRecBillComName");
        this.prmtReceiveCompany = new KDBizPromptBox();
        this.prmtReceiveCompany.setName("prmtReceiveCompany");
        this.productCodeF7 = new KDBizPromptBox();
        this.productCodeF7.setName("productCodeF7");
        this.productF7 = new KDBizPromptBox();
        this.productF7.setName("productF7");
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
        this.textRemark = new KDTextArea();
        this.textRemark.setName("textRemark");
        this.txtAddress = new KDTextField();
        this.txtAddress.setName("txtAddress");
        this.txtBankAccount = new KDTextField();
        this.txtBankAccount.setName("txtBankAccount");
        this.txtCellphone = new KDTextField();
        this.txtCellphone.setName("txtCellphone");
        this.txtChecktxt = new KDTextField();
        this.txtChecktxt.setName("txtChecktxt");
        this.txtDrawertxt = new KDTextField();
        this.txtDrawertxt.setName("txtDrawertxt");
        this.txtMailNumber = new KDTextField();
        this.txtMailNumber.setName("txtMailNumber");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtPayeetxt = new KDTextField();
        this.txtPayeetxt.setName("txtPayeetxt");
        this.txtRecBillAdress = new KDTextField();
        this.txtRecBillAdress.setName("txtRecBillAdress");
        this.txtRecBillEmail = new KDTextField();
        this.txtRecBillEmail.setName("txtRecBillEmail");
        this.txtTaxNumber = new KDTextField();
        this.txtTaxNumber.setName("txtTaxNumber");
        // Binding an Action sets the button's text from the action's NAME and sends its clicks to
        // the action's actionPerformed.
        this.btnAudit.setAction(actionAudit);
        this.btnMakeInvoice.setAction(actionMakeInvoice);
        this.btnPrintInvoice.setAction(actionPrintInvoice);
        this.btnRedInvoice.setAction(actionRedInvoice);
        this.btnUnAudit.setAction(actionUnAudit);
        this.btnVoucher.setAction(actionVoucher);
        // Menu items reuse the same action objects as the buttons, so one action drives both
        // places.
        this.menuItemAudit.setAction(actionAudit);
        this.menuItemDiffTax.setAction(actionDiffTax);
        this.menuItemRebate.setAction(actionRebate);
        this.menuItemRedInvoice.setAction(actionRedInvoice);
        this.menuItemUnAudit.setAction(actionUnAudit);
        // Edit-start events of the entry grid go to kdtEntries_editStarting; any exception from
        // the hook, including its declared BOSException, is caught and shown through
        // handUIException instead of escaping into the table's event code.
        this.kdtEntries.addKDTEditListener(new KDTEditAdapter() {
            public void editStarting(KDTEditEvent e) {
                try {
                    kdtEntries_editStarting(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Swing calls itemStateChanged once for the deselected item and once for the newly
        // selected one, so a single change of selection reaches kdComAsstActType_itemStateChanged
        // twice; an override can check the event's state change to act only once.
        this.kdComAsstActType.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                try {
                    kdComAsstActType_itemStateChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Changes to the customer prompt box go to prmtCurrAcctCustomer_dataChanged, with failures
        // handled the same way as in the other listeners.
        this.prmtCurrAcctCustomer.addDataChangeListener(new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                try {
                    prmtCurrAcctCustomer_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Columns are appended in array order, so index and key match: quantity, eighth in the
        // array, becomes column 7, and deductAmt, last of the 25 keys, becomes column 24.
        // KDTENTRIES_COLUMNS is static and set when the class loads, so it is ready here although
        // declared further down.
        for (String key : KDTENTRIES_COLUMNS) this.kdtEntries.addColumn().setKey(key);
        // One head row whose cells show the raw column keys; the loop below relies on the index
        // match above, writing key i into head cell i.
        com.dornemex.bos.ctrl.kdf.table.IRow kdtEntriesHead = this.kdtEntries.addHeadRow();
        for (int i = 0; i < KDTENTRIES_COLUMNS.length; i++) kdtEntriesHead.getCell(i).setValue(KDTENTRIES_COLUMNS[i]);
        // The id column keeps the entry's identifier for the binding but is hidden from the user.
        this.kdtEntries.getColumn("id").getStyleAttributes().setHided(true);
        // Bindings refer to the widgets and to kdtEntries' column keys, so they are registered
        // last, once all of those exist.
        registerBindings();
    }

    /** kdtEntries' columns (with a head row of the keys): the invoice entry fields the screen edits. */
    private static final String[] KDTENTRIES_COLUMNS = {
        "id", "taxClassName", "productName", "entryName", "specs", "measureUnit", "makeInvoiceUnit", "quantity", "noTaxPrice",
        "price", "noTaxAmt", "taxRate", "taxAmt", "priceTax", "discountRate", "discountAmt", "taxClassificationCode",
        "hasPreferential", "PreferentialPolicies", "billRowType", "unRedPriceTax", "unRedQty", "redPriceTax", "redQty",
        "deductAmt" };

    /**
     * Lays out the screen with a BorderLayout: a header grid of all single-value widgets and
     * buttons at the top, and the tabbed entry grids filling the centre.
     */
    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Zero rows with three columns makes the grid add rows as needed, three widgets per row
        // from left to right, with 8 pixels between columns and 4 between rows; inserting a widget
        // shifts every later one by one cell.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(contBlueVoiceCode);
        // An editor given to its container with setBoundEditor is not also added to head; the
        // container is added in its place.
        contCellphone.setBoundEditor(txtCellphone);
        head.add(contCellphone);
        contCurrAcctCustomer.setBoundEditor(prmtCurrAcctCustomer);
        head.add(contCurrAcctCustomer);
        contCurrAcctSupplier.setBoundEditor(prmtCurrAcctSupplier);
        head.add(contCurrAcctSupplier);
        contDisInvoicer.setBoundEditor(prmtDisInvoicer);
        head.add(contDisInvoicer);
        head.add(contExpressBillNum);
        contRecBillComName.setBoundEditor(prmtRecBillComName);
        head.add(contRecBillComName);
        contRecBillEmail.setBoundEditor(txtRecBillEmail);
        head.add(contRecBillEmail);
        contReceiveCompany.setBoundEditor(prmtReceiveCompany);
        head.add(contReceiveCompany);
        head.add(contRedVoiceNumber);
        head.add(contRemark);
        contTaxNumber.setBoundEditor(txtTaxNumber);
        head.add(contTaxNumber);
        head.add(kDLabelContainer2);
        // Widgets without a container, such as these check boxes and the combos and prompt boxes
        // after them, are added to the grid bare, each taking its own cell.
        head.add(chkIsContainTax);
        head.add(chkIsDiffTax);
        head.add(chkIsList);
        head.add(chkIsPurchaseInvoice);
        head.add(chkIsRedBlueSourceBill);
        head.add(chkIsRedVoice);
        head.add(chkIsVehicle);
        head.add(comboAgentIDType);
        head.add(comboBlueInvoiceType);
        head.add(comboInvoiceType);
        head.add(comboPreferentialPolicies);
        head.add(comboRedMsgType);
        head.add(comboRushRedReason);
        head.add(comboSpecificService);
        head.add(kdComAsstActType);
        head.add(pkApplicateDate);
        head.add(pkBlueInvoiceDate);
        head.add(prmtChecker);
        head.add(prmtCompany);
        head.add(prmtDrawer);
        head.add(prmtMaterialUnit);
        head.add(prmtPayee);
        head.add(productCodeF7);
        head.add(productF7);
        head.add(taxClassificationCodeF7);
        head.add(textFieldLengthMap);
        head.add(textRemark);
        head.add(txtAddress);
        head.add(txtBankAccount);
        head.add(txtChecktxt);
        head.add(txtDrawertxt);
        head.add(txtMailNumber);
        head.add(txtNumber);
        head.add(txtPayeetxt);
        head.add(txtRecBillAdress);
        // The toolbar buttons also sit in the header grid, after all the inputs.
        head.add(btnAudit);
        head.add(btnDelVoucher);
        head.add(btnMakeInvoice);
        head.add(btnPrintInvoice);
        head.add(btnRedInvoice);
        head.add(btnUnAudit);
        head.add(btnVoucher);
        // The header takes the north edge at its preferred height; the centre gets all remaining
        // space.
        this.add(head, java.awt.BorderLayout.NORTH);
        // the entry tables are the tabs of kDTabSpecPanel, which the special-information helper reads
        KDTabbedPane tabs = kDTabSpecPanel;
        // Each grid sits in a scroll pane so long lists of rows scroll inside the tab; the tab
        // titles are the literal field names, not resource strings.
        tabs.addTab("kdtEntries", new javax.swing.JScrollPane(kdtEntries));
        tabs.addTab("table", new javax.swing.JScrollPane(table));
        this.add(tabs, java.awt.BorderLayout.CENTER);
    }

    /**
     * Links the bill's property paths to widget properties; loadFields and storeFields move values
     * only along these pairs, so a property left out here is not moved by either.
     */
    private void registerBindings()
    {
        // the entries, one row each, their fields in kdtEntries' columns (the product name in the column productName)
        dataBinder.registerBinding("entries", com.dornemex.eas.tm.im.MakeInvoiceEntryInfo.class, this.kdtEntries, "userObject");
        // The entry's property is produceName, which differs from the column key, so it is bound
        // by hand to the productName column's text.
        dataBinder.registerBinding("entries.produceName", Object.class, this.kdtEntries, "productName.text");
        // Every other column key K is bound as entries.K to the cell text K.text, for example
        // entries.taxRate to taxRate.text; productName is skipped so that column keeps only the
        // produceName binding above instead of getting a second one.
        for (String key : KDTENTRIES_COLUMNS) {
            if (!key.equals("productName")) dataBinder.registerBinding("entries." + key, Object.class, this.kdtEntries, key + ".text");
        }
        // Header fields follow: the bill number as plain text, and the company as the selected
        // CompanyOrgUnitInfo object.
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompany, "data");
        // Flags bind to selected, so a checked box stores true; each property name is the field
        // name without chk, with its first letter lower-cased.
        dataBinder.registerBinding("isContainTax", boolean.class, this.chkIsContainTax, "selected");
        dataBinder.registerBinding("isDiffTax", boolean.class, this.chkIsDiffTax, "selected");
        dataBinder.registerBinding("isList", boolean.class, this.chkIsList, "selected");
        dataBinder.registerBinding("isPurchaseInvoice", boolean.class, this.chkIsPurchaseInvoice, "selected");
        dataBinder.registerBinding("isRedBlueSourceBill", boolean.class, this.chkIsRedBlueSourceBill, "selected");
        dataBinder.registerBinding("isRedVoice", boolean.class, this.chkIsRedVoice, "selected");
        dataBinder.registerBinding("isVehicle", boolean.class, this.chkIsVehicle, "selected");
        // Enum properties bind to selectedItem, so the stored value is whatever object the combo
        // has selected.
        dataBinder.registerBinding("agentIDType", com.dornemex.eas.tm.im.AgentIDTypeEnum.class, this.comboAgentIDType, "selectedItem");
        dataBinder.registerBinding("blueInvoiceType", com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum.class, this.comboBlueInvoiceType, "selectedItem");
        dataBinder.registerBinding("invoiceType", com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum.class, this.comboInvoiceType, "selectedItem");
        dataBinder.registerBinding("redMsgType", com.dornemex.eas.tm.im.RedMsgTypeEnum.class, this.comboRedMsgType, "selectedItem");
        dataBinder.registerBinding("rushRedReason", com.dornemex.eas.tm.im.RushRedReasonEnum.class, this.comboRushRedReason, "selectedItem");
        dataBinder.registerBinding("specificService", com.dornemex.eas.tm.im.SpecificServiceEnum.class, this.comboSpecificService, "selectedItem");
        // Both date properties bind through the picker's value.
        dataBinder.registerBinding("applicateDate", java.util.Date.class, this.pkApplicateDate, "value");
        dataBinder.registerBinding("blueInvoiceDate", java.util.Date.class, this.pkBlueInvoiceDate, "value");
        // These prompt boxes bind to data, so the selected record itself, a UserInfo, CustomerInfo
        // or SupplierInfo, is what the bill holds.
        dataBinder.registerBinding("checker", com.dornemex.eas.base.permission.UserInfo.class, this.prmtChecker, "data");
        dataBinder.registerBinding("currAcctCustomer", com.dornemex.eas.basedata.master.cssp.CustomerInfo.class, this.prmtCurrAcctCustomer, "data");
        dataBinder.registerBinding("currAcctSupplier", com.dornemex.eas.basedata.master.cssp.SupplierInfo.class, this.prmtCurrAcctSupplier, "data");
        // the names typed into these prompt boxes (no commit parser, MakeInvoiceEditUI) are their text
        dataBinder.registerBinding("disInvoicer", String.class, this.prmtDisInvoicer, "text");
        dataBinder.registerBinding("drawer", com.dornemex.eas.base.permission.UserInfo.class, this.prmtDrawer, "data");
        dataBinder.registerBinding("payee", com.dornemex.eas.base.permission.UserInfo.class, this.prmtPayee, "data");
        dataBinder.registerBinding("recBillComName", String.class, this.prmtRecBillComName, "text");
        dataBinder.registerBinding("receiveCompany", String.class, this.prmtReceiveCompany, "text");
        // The remaining text fields store their text into String properties; recBillAdress keeps
        // that exact spelling, which has to match the bill's property name for the binding to find
        // it.
        dataBinder.registerBinding("address", String.class, this.txtAddress, "text");
        dataBinder.registerBinding("bankAccount", String.class, this.txtBankAccount, "text");
        dataBinder.registerBinding("cellphone", String.class, this.txtCellphone, "text");
        dataBinder.registerBinding("checktxt", String.class, this.txtChecktxt, "text");
        dataBinder.registerBinding("drawertxt", String.class, this.txtDrawertxt, "text");
        dataBinder.registerBinding("mailNumber", String.class, this.txtMailNumber, "text");
        dataBinder.registerBinding("payeetxt", String.class, this.txtPayeetxt, "text");
        dataBinder.registerBinding("recBillAdress", String.class, this.txtRecBillAdress, "text");
        dataBinder.registerBinding("recBillEmail", String.class, this.txtRecBillEmail, "text");
        dataBinder.registerBinding("taxNumber", String.class, this.txtTaxNumber, "text");
    }

    /**
     * Hands the bill to the superclass first, then keeps a typed reference to it in editData for
     * subclasses.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // A data object that is not a MakeInvoiceInfo fails here with a ClassCastException after
        // the superclass has already received it; null passes the cast and sets editData to null.
        this.editData = (com.dornemex.eas.tm.im.MakeInvoiceInfo) dataObject;
    }

    /**
     * Copies the bill's bound properties into the widgets, using the pairs from registerBindings.
     */
    public void loadFields()
    {
        dataBinder.loadFields();
    }

    /**
     * Copies the widgets' values back into the bill along the same bindings, the reverse direction
     * of loadFields.
     */
    public void storeFields()
    {
        dataBinder.storeFields();
    }

    /**
     * Names the handler class as a string, so the compiler cannot check it and a renamed handler
     * shows up only at run time.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.MakeInvoiceEditUIHandler";
    }

    /**
     * Hook for the entry grid's edit-start event, called from the listener built in jbInit; empty
     * here, so editing starts unchanged unless an override acts, and a BOSException it throws is
     * caught by that listener.
     */
    protected void kdtEntries_editStarting(KDTEditEvent e) throws BOSException
    {
        
    }

    /**
     * Empty hook for a change in the checker prompt box; an override supplies the behaviour.
     */
    protected void prmtChecker_dataChange(DataChangeEvent eventObj)
    {
        
    }

    /**
     * Empty hook for a change of drawer, following the same pattern as the checker hook.
     */
    protected void prmtDrawer_dataChange(DataChangeEvent eventObj)
    {
        
    }

    /**
     * Called from the item listener on kdComAsstActType, twice per change of selection as
     * described in jbInit; empty here.
     */
    protected void kdComAsstActType_itemStateChanged(ItemEvent e)
    {
        
    }

    /**
     * Overload taking a flag and a company change event, so one override can serve both a change
     * of account type and a change of company; empty here.
     */
    protected void kdComAsstActType_itemStateChanged(boolean isActTypeChange, DataChangeEvent companyEventObj)
    {
        
    }

    /**
     * Empty hook for a supplier change; it takes no event, so an override reads the new value from
     * prmtCurrAcctSupplier.
     */
    protected void prmtCurrAcctSupplier_dataChanged()
    {
        
    }

    /**
     * Empty hook for the vehicle check box; it declares BOSException so an override may call
     * services that throw it.
     */
    protected void chkIsVehicle_change(ItemEvent e) throws BOSException
    {
        
    }

    /**
     * Empty hook for the purchase-invoice check box.
     */
    protected void chkIsPurchaseInvoice_change(ItemEvent e)
    {
        
    }

    /**
     * Empty hook for a change of payee.
     */
    protected void prmtPayee_dataChange(DataChangeEvent eventObj)
    {
        
    }

    /**
     * Empty hook for a change in the receiving company name box; like the other hooks without an
     * argument, an override reads the widget directly.
     */
    protected void prmtRecBillComNameChange_dataChanged()
    {
        
    }

    /**
     * Empty hook for a change of the invoicer name box.
     */
    protected void prmtDisInvoicerChange_dataChanged()
    {
        
    }

    /**
     * Empty hook for a change of company, receiving the change event.
     */
    protected void prmtCompanyChange_dataChanged(DataChangeEvent e)
    {
        
    }

    /**
     * Called from the data-change listener on prmtCurrAcctCustomer built in jbInit; empty here.
     */
    protected void prmtCurrAcctCustomer_dataChanged(DataChangeEvent e)
    {
        
    }

    /**
     * Empty hook for a change of invoice type.
     */
    protected void comboInvoiceType_dataChanged()
    {
        
    }

    /**
     * Empty hook for a change of red message type.
     */
    protected void comboRedMsgType_dataChanged()
    {
        
    }

    /**
     * Empty hook for a change of receiving company.
     */
    protected void prmtReceiveCompany_dataChanged()
    {
        
    }

    /**
     * Hook for the end of an edit in the entry grid; it declares Exception, so an override may
     * throw any checked exception.
     */
    protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception
    {
        
    }

    /**
     * Body of the audit action, called by ActionAudit.actionPerformed; empty here, so the action
     * does nothing until overridden.
     */
    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Body of the unaudit action, reached through ActionUnAudit; any exception it throws ends up
     * in handUIException.
     */
    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Body of the red-invoice action used by btnRedInvoice and menuItemRedInvoice; empty here.
     */
    public void actionRedInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Body of the rebate action used by menuItemRebate; empty here.
     */
    public void actionRebate_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Body of the voucher action used by btnVoucher; empty here.
     */
    public void actionVoucher_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Body of the diff-tax action used by menuItemDiffTax; empty here.
     */
    public void actionDiffTax_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Body of the make-invoice action used by btnMakeInvoice; empty here.
     */
    public void actionMakeInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Body of the print-invoice action used by btnPrintInvoice; empty here.
     */
    public void actionPrintInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Body of the print-invoice-list action; empty here.
     */
    public void actionPrintInvoiceList_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Body of the reprint action; empty here.
     */
    public void actionRePrint_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Empty hook for the specific-service combo, declaring EASBizException and BOSException for an
     * override that looks up data.
     */
    protected void comboSpecificService_dataChanged(ItemEvent e) throws EASBizException, BOSException
    {
        
    }

    /**
     * Body of the table action; empty here.
     */
    public void actionTable_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Identifies this screen's metadata by package and the name MakeInvoiceEditUI, not by this
     * abstract class's own name.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "MakeInvoiceEditUI");
    }

    /**
     * Audit action; as a non-static inner class it needs an enclosing screen and reads resHelper
     * from it, which jbInit has already set.
     */
    protected class ActionAudit extends ItemAction
    {
        /**
         * The no-argument form passes a null UI object to the main constructor.
         */
        public ActionAudit()
        {
            this(null);
        }

        public ActionAudit(IUIObject uiObject)
        {
            super(uiObject);
            // The display name comes from the key ActionAudit.NAME; Swing shows it as the text of
            // every button and menu item bound to this action.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAudit.NAME"));
        }

        /**
         * Forwards the event to the screen's hook and catches every exception, so failures are
         * reported through handUIException instead of reaching the Swing event thread.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceEditUI.this.actionAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern for the diff-tax action, used by menuItemDiffTax.
     */
    protected class ActionDiffTax extends ItemAction
    {
        public ActionDiffTax()
        {
            this(null);
        }

        public ActionDiffTax(IUIObject uiObject)
        {
            super(uiObject);
            // Display name from the key ActionDiffTax.NAME.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDiffTax.NAME"));
        }

        /**
         * Forwards to actionDiffTax_actionPerformed, with exceptions sent to handUIException.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceEditUI.this.actionDiffTax_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern for the make-invoice action, used by btnMakeInvoice.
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

        /**
         * Forwards to actionMakeInvoice_actionPerformed; a failure there is reported, not
         * rethrown.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceEditUI.this.actionMakeInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern for the print-invoice action, used by btnPrintInvoice.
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
                AbstractMakeInvoiceEditUI.this.actionPrintInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern for printing the invoice list.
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
                AbstractMakeInvoiceEditUI.this.actionPrintInvoiceList_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern for the reprint action.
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
                AbstractMakeInvoiceEditUI.this.actionRePrint_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern for the rebate action, used by menuItemRebate.
     */
    protected class ActionRebate extends ItemAction
    {
        public ActionRebate()
        {
            this(null);
        }

        public ActionRebate(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionRebate.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceEditUI.this.actionRebate_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern for the table action, which forwards to actionTable_actionPerformed.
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
                AbstractMakeInvoiceEditUI.this.actionTable_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern for the unaudit action, shared by btnUnAudit and menuItemUnAudit.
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
                AbstractMakeInvoiceEditUI.this.actionUnAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern for the red-invoice action, shared by btnRedInvoice and menuItemRedInvoice.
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
                AbstractMakeInvoiceEditUI.this.actionRedInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern for the voucher action, used by btnVoucher.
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

        /**
         * Forwards to actionVoucher_actionPerformed and reports any exception through
         * handUIException, like every other action here.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceEditUI.this.actionVoucher_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
