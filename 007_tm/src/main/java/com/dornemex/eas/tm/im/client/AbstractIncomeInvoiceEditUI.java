/*
 * Base for the income invoice edit screen: it builds the header controls and the entries table,
 * binds them to IncomeInvoiceInfo fields through dataBinder, and lays them out. The constructor
 * runs jbInit, which registers three actions, creates every control, wires the invoice type combo
 * to a hook, builds the table columns from KDTENTRIES_COLUMNS and ends with registerBindings, and
 * then calls the inherited initUIP. setDataObject keeps the current invoice in editData, and
 * loadFields and storeFields pass the work to dataBinder, which relies on the bindings registered
 * earlier. The three actions and the combo listener forward to empty hook methods that a subclass
 * overrides, and any exception goes to handUIException.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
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
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.base.param.IParamControl;
import com.dornemex.eas.base.param.ParamControlFactory;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.common.invoicePool.CheckTypeEnum;
import com.dornemex.eas.tm.im.AuthenticateTypeEnum;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IncomeAuthenticateStatusEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.client.TreeTaxClassificationCodeF7PromptDialog;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.incomeinvoice.IncomeInvoiceCheckInvoicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.TCCUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import org.apache.log4j.Logger;

public abstract class AbstractIncomeInvoiceEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractIncomeInvoiceEditUI.class);
    protected KDWorkButton button;
    protected KDCheckBox chkIsInTax;
    protected KDCheckBox chkIsIssue;
    protected KDComboBox comboCurrentAccountType;
    protected KDComboBox comboInvoiceType;
    protected KDLabelContainer contBankInformation;
    protected KDLabelContainer contContact;
    protected KDLabelContainer contProject;
    protected KDTable kdtEntries;
    protected KDDatePicker pkBizDate;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtConfirmUser;
    protected KDBizPromptBox prmtCreator;
    protected KDBizPromptBox prmtCurrAcctSupplier;
    protected KDBizPromptBox prmtProject;
    protected KDTextField txtBankInformation;
    protected KDTextField txtBillingCompany;
    protected KDTextField txtContact;
    protected KDTextField txtDescription;
    protected KDTextField txtInvoiceCode;
    protected KDTextField txtInvoiceNumber;
    protected KDTextField txtPassword;
    protected KDTextField txtTaxNumber;
    /**
     * Stays null until setDataObject, which receives the same object that is handed to the base
     * class and casts it to IncomeInvoiceInfo.
     */
    protected com.dornemex.eas.tm.im.IncomeInvoiceInfo editData = null;
    /** The invoice being edited. */
    public com.dornemex.eas.tm.im.IncomeInvoiceInfo getEditData() { return editData; }
    /**
     * The three actions stay null until jbInit builds them, and each is registered with the action
     * manager under its own field name.
     */
    protected ActionParam actionParam = null;
    protected ActionTable actionTable = null;
    protected ActionCheckInvoice actionCheckInvoice = null;

    public AbstractIncomeInvoiceEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper is set first because each action's constructor reads it for its NAME label.
        this.resHelper = new ResourceBundleHelper(AbstractIncomeInvoiceEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionParam = new ActionParam(this);
        getActionManager().registerAction("actionParam", actionParam);
        this.actionTable = new ActionTable(this);
        getActionManager().registerAction("actionTable", actionTable);
        this.actionCheckInvoice = new ActionCheckInvoice(this);
        getActionManager().registerAction("actionCheckInvoice", actionCheckInvoice);
        this.button = new KDWorkButton();
        this.button.setName("button");
        this.chkIsInTax = new KDCheckBox();
        this.chkIsInTax.setName("chkIsInTax");
        this.chkIsIssue = new KDCheckBox();
        this.chkIsIssue.setName("chkIsIssue");
        this.comboCurrentAccountType = new KDComboBox();
        this.comboCurrentAccountType.setName("comboCurrentAccountType");
        this.comboInvoiceType = new KDComboBox();
        this.comboInvoiceType.setName("comboInvoiceType");
        this.contBankInformation = new KDLabelContainer();
        this.contBankInformation.setName("contBankInformation");
        this.contContact = new KDLabelContainer();
        this.contContact.setName("contContact");
        this.contProject = new KDLabelContainer();
        this.contProject.setName("contProject");
        this.kdtEntries = new KDTable();
        this.kdtEntries.setName("kdtEntries");
        this.pkBizDate = new KDDatePicker();
        this.pkBizDate.setName("pkBizDate");
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.prmtConfirmUser = new KDBizPromptBox();
        this.prmtConfirmUser.setName("prmtConfirmUser");
        this.prmtCreator = new KDBizPromptBox();
        this.prmtCreator.setName("prmtCreator");
        this.prmtCurrAcctSupplier = new KDBizPromptBox();
        this.prmtCurrAcctSupplier.setName("prmtCurrAcctSupplier");
        this.prmtProject = new KDBizPromptBox();
        this.prmtProject.setName("prmtProject");
        this.txtBankInformation = new KDTextField();
        this.txtBankInformation.setName("txtBankInformation");
        this.txtBillingCompany = new KDTextField();
        this.txtBillingCompany.setName("txtBillingCompany");
        this.txtContact = new KDTextField();
        this.txtContact.setName("txtContact");
        this.txtDescription = new KDTextField();
        this.txtDescription.setName("txtDescription");
        this.txtInvoiceCode = new KDTextField();
        this.txtInvoiceCode.setName("txtInvoiceCode");
        this.txtInvoiceNumber = new KDTextField();
        this.txtInvoiceNumber.setName("txtInvoiceNumber");
        this.txtPassword = new KDTextField();
        this.txtPassword.setName("txtPassword");
        this.txtTaxNumber = new KDTextField();
        this.txtTaxNumber.setName("txtTaxNumber");
        // itemStateChanged cannot throw a checked exception, so the listener forwards every item
        // event to the comboInvoiceType_itemStateChanged hook and passes anything the hook throws
        // to handUIException.
        this.comboInvoiceType.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                try {
                    comboInvoiceType_itemStateChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // KDTENTRIES_COLUMNS is a static field, so it is already filled when this instance code
        // runs even though it is declared below. Columns are added in array order, so column i
        // gets key KDTENTRIES_COLUMNS[i]; that gives 12 columns with "id" at index 0. The bindings
        // in registerBindings address columns by these keys (for example "productName.text"), so a
        // key renamed here must also be renamed there.
        for (String key : KDTENTRIES_COLUMNS) this.kdtEntries.addColumn().setKey(key);
        IRow kdtEntriesHead = this.kdtEntries.addHeadRow();
        // The same index i labels column i, so the single head row shows each column's raw key as
        // its caption.
        for (int i = 0; i < KDTENTRIES_COLUMNS.length; i++) kdtEntriesHead.getCell(i).setValue(KDTENTRIES_COLUMNS[i]);
        // The id column stays in the table so the "entries.id" binding has a cell to fill, but it
        // is hidden from the user.
        this.kdtEntries.getColumn("id").getStyleAttributes().setHided(true);
        // Runs last because each binding refers to a control field, and those fields stay null
        // until the lines above create them.
        registerBindings();
    }

    /** kdtEntries' columns (with a head row of the keys): the income invoice entry fields the screen edits. */
    private static final String[] KDTENTRIES_COLUMNS = {
        "id", "productName", "specs", "unitName", "quantity", "taxExcluded", "taxPrice", "money", "taxRate", "taxAmt",
        "taxTotal", "taxClassificationNumber" };

    public void initUIContentLayout()
    {
        // The header grid goes to NORTH, and the table fills CENTER inside a scroll pane so it
        // takes the remaining space and scrolls when its rows overflow.
        this.setLayout(new java.awt.BorderLayout());
        // With 19 components added below and three columns, the grid has ceil(19 / 3) = 7 rows,
        // and the last row holds only the button.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // The three label containers get their editor through setBoundEditor and each takes one
        // grid cell; the other controls are added bare.
        contBankInformation.setBoundEditor(txtBankInformation);
        head.add(contBankInformation);
        contContact.setBoundEditor(txtContact);
        head.add(contContact);
        contProject.setBoundEditor(prmtProject);
        head.add(contProject);
        head.add(chkIsInTax);
        head.add(chkIsIssue);
        head.add(comboCurrentAccountType);
        head.add(comboInvoiceType);
        head.add(pkBizDate);
        head.add(prmtCompany);
        head.add(prmtConfirmUser);
        head.add(prmtCreator);
        head.add(prmtCurrAcctSupplier);
        head.add(txtBillingCompany);
        head.add(txtDescription);
        head.add(txtInvoiceCode);
        head.add(txtInvoiceNumber);
        head.add(txtPassword);
        head.add(txtTaxNumber);
        head.add(button);
        this.add(head, java.awt.BorderLayout.NORTH);
        this.add(new javax.swing.JScrollPane(kdtEntries), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
        // Each call ties an invoice property path to a control property of the given type:
        // "selected" for check boxes, "selectedItem" for combos, "data" for prompt boxes, "text"
        // for text fields and "value" for the date picker.
        dataBinder.registerBinding("isInTax", boolean.class, this.chkIsInTax, "selected");
        dataBinder.registerBinding("isIssue", boolean.class, this.chkIsIssue, "selected");
        dataBinder.registerBinding("currentAccountType", com.dornemex.eas.tm.im.CurrentAccountType.class, this.comboCurrentAccountType, "selectedItem");
        dataBinder.registerBinding("invoiceType", com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum.class, this.comboInvoiceType, "selectedItem");
        dataBinder.registerBinding("currAcctSupplier", com.dornemex.eas.basedata.master.cssp.SupplierInfo.class, this.prmtCurrAcctSupplier, "data");
        dataBinder.registerBinding("project", com.dornemex.eas.basedata.assistant.ProjectInfo.class, this.prmtProject, "data");
        dataBinder.registerBinding("bankInformation", String.class, this.txtBankInformation, "text");
        dataBinder.registerBinding("billingCompany", String.class, this.txtBillingCompany, "text");
        dataBinder.registerBinding("contact", String.class, this.txtContact, "text");
        dataBinder.registerBinding("invoiceCode", String.class, this.txtInvoiceCode, "text");
        dataBinder.registerBinding("invoiceNumber", String.class, this.txtInvoiceNumber, "text");
        dataBinder.registerBinding("password", String.class, this.txtPassword, "text");
        dataBinder.registerBinding("taxNumber", String.class, this.txtTaxNumber, "text");
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        dataBinder.registerBinding("bizDate", java.util.Date.class, this.pkBizDate, "value");
        dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompany, "data");
        // The entries collection is bound to the table's userObject as IncomeInvoiceEntryInfo.
        // Each "entries.x" binding below maps that entry field to the column whose key is x,
        // through the property "x.text".
        dataBinder.registerBinding("entries", com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo.class, this.kdtEntries, "userObject");
        dataBinder.registerBinding("entries.id", String.class, this.kdtEntries, "id.text");
        dataBinder.registerBinding("entries.productName", String.class, this.kdtEntries, "productName.text");
        dataBinder.registerBinding("entries.specs", String.class, this.kdtEntries, "specs.text");
        dataBinder.registerBinding("entries.unitName", String.class, this.kdtEntries, "unitName.text");
        dataBinder.registerBinding("entries.quantity", java.math.BigDecimal.class, this.kdtEntries, "quantity.text");
        dataBinder.registerBinding("entries.taxExcluded", java.math.BigDecimal.class, this.kdtEntries, "taxExcluded.text");
        dataBinder.registerBinding("entries.taxPrice", java.math.BigDecimal.class, this.kdtEntries, "taxPrice.text");
        dataBinder.registerBinding("entries.money", java.math.BigDecimal.class, this.kdtEntries, "money.text");
        dataBinder.registerBinding("entries.taxRate", java.math.BigDecimal.class, this.kdtEntries, "taxRate.text");
        dataBinder.registerBinding("entries.taxAmt", java.math.BigDecimal.class, this.kdtEntries, "taxAmt.text");
        dataBinder.registerBinding("entries.taxTotal", java.math.BigDecimal.class, this.kdtEntries, "taxTotal.text");
        // Unlike the other columns, which are bound as String or BigDecimal,
        // taxClassificationNumber is bound as Object.
        dataBinder.registerBinding("entries.taxClassificationNumber", java.lang.Object.class, this.kdtEntries, "taxClassificationNumber.text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // The cast runs after super has taken the object: null leaves editData null, and an object
        // that is not an IncomeInvoiceInfo throws ClassCastException, so editData keeps the
        // previous invoice.
        this.editData = (com.dornemex.eas.tm.im.IncomeInvoiceInfo) dataObject;
    }

    public void loadFields()
    {
        // Relies on the bindings that registerBindings set up during construction.
        dataBinder.loadFields();
    }

    public void storeFields()
    {
        dataBinder.storeFields();
    }

    /**
     * Empty edit-stopped hook for the entries table; a subclass overrides it.
     */
    protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception
    {
        
    }

    /**
     * Called from the combo's item listener for every item event; empty here so a subclass can
     * supply the behaviour.
     */
    protected void comboInvoiceType_itemStateChanged(ItemEvent e) throws Exception
    {
        
    }

    /**
     * Called by ActionCheckInvoice.actionPerformed; an exception thrown here goes to
     * handUIException.
     */
    public void actionCheckInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionParam_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionTable_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Returns the key "IncomeInvoiceEditUI", the concrete name without the Abstract prefix.
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "IncomeInvoiceEditUI");
    }

    /**
     * Inner class, so it can read the outer resHelper for its label and call the outer hook; the
     * no-argument constructor passes a null UI object.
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
            // actionPerformed cannot throw a checked exception, so the hook's exception is caught
            // and passed to handUIException.
            try {
                AbstractIncomeInvoiceEditUI.this.actionParam_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionParam, with the label key "ActionTable.NAME" and
     * actionTable_actionPerformed as the hook.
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
                AbstractIncomeInvoiceEditUI.this.actionTable_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionParam, with the label key "ActionCheckInvoice.NAME" and
     * actionCheckInvoice_actionPerformed as the hook.
     */
    protected class ActionCheckInvoice extends ItemAction
    {
        public ActionCheckInvoice()
        {
            this(null);
        }

        public ActionCheckInvoice(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCheckInvoice.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIncomeInvoiceEditUI.this.actionCheckInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
