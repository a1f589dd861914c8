/*
 * Builds an edit form for one CustomerTaxInfo record. It has three row actions (delete line, move
 * down, move up), three check boxes, prompt boxes for company, customer, supplier and vehicle,
 * text fields for the tax details, and three tables. jbInit creates and registers the actions
 * first, then the controls. It then ties the buttons to the actions and the supplier and customer
 * prompts to data-change handlers, builds the kdtEntries columns and registers twelve bindings.
 * Every action and listener ends in a protected handler that does nothing here, with any exception
 * passed to handUIException.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryCollection;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxSourceTypeEnum;
import com.dornemex.eas.tm.im.basedata.CustomerTaxStatusEnum;
import com.dornemex.eas.tm.im.basedata.DiscountTypeEnum;
import com.dornemex.eas.tm.im.basedata.IsPrintListEnum;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.enums.EnumUtils;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import org.apache.log4j.Logger;

public abstract class AbstractCustomerTaxEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCustomerTaxEditUI.class);
    protected KDWorkButton btnDelLine;
    protected KDWorkButton btnMoveDown;
    protected KDWorkButton btnMoveUp;
    protected KDCheckBox chkIsDefault;
    protected KDCheckBox chkIsValueAdded;
    protected KDCheckBox chkIsVehicle;
    protected KDLabelContainer contCompany;
    protected KDComboBox kdComAssActType;
    protected KDTable kdTable;
    protected KDTable kdtEntries;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtCustomer;
    protected KDBizPromptBox prmtSupplier;
    protected KDBizPromptBox prmtVehicleManage;
    protected KDTable table;
    protected KDTextField txtAddressTel;
    protected KDTextField txtBankAccount;
    protected KDTextField txtNumber;
    protected KDTextField txtRecCompanyName;
    protected KDTextField txtTaxNumber;
    /**
     * Typed view of the current data object. It is null until setDataObject runs.
     */
    protected com.dornemex.eas.tm.im.basedata.CustomerTaxInfo editData = null;
    /**
     * The three action fields stay null until jbInit creates them, and the buttons are tied to
     * them only after that.
     */
    protected ActionDelLine actionDelLine = null;
    protected ActionMoveDown actionMoveDown = null;
    protected ActionMoveUp actionMoveUp = null;

    /**
     * super() must come first, then jbInit, then initUIP. By the time initUIP is called, all
     * actions, controls and bindings exist.
     */
    public AbstractCustomerTaxEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be set before the actions are built, because each action's constructor
        // reads its NAME through resHelper. If resHelper were still null at that point, the action
        // constructor would throw NullPointerException.
        this.resHelper = new ResourceBundleHelper(AbstractCustomerTaxEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action is built with this screen as its UI object and registered with the action
        // manager under the same name as its field, for example "actionDelLine".
        this.actionDelLine = new ActionDelLine(this);
        getActionManager().registerAction("actionDelLine", actionDelLine);
        this.actionMoveDown = new ActionMoveDown(this);
        getActionManager().registerAction("actionMoveDown", actionMoveDown);
        this.actionMoveUp = new ActionMoveUp(this);
        getActionManager().registerAction("actionMoveUp", actionMoveUp);
        this.btnDelLine = new KDWorkButton();
        this.btnDelLine.setName("btnDelLine");
        this.btnMoveDown = new KDWorkButton();
        this.btnMoveDown.setName("btnMoveDown");
        this.btnMoveUp = new KDWorkButton();
        this.btnMoveUp.setName("btnMoveUp");
        this.chkIsDefault = new KDCheckBox();
        this.chkIsDefault.setName("chkIsDefault");
        this.chkIsValueAdded = new KDCheckBox();
        this.chkIsValueAdded.setName("chkIsValueAdded");
        this.chkIsVehicle = new KDCheckBox();
        this.chkIsVehicle.setName("chkIsVehicle");
        this.contCompany = new KDLabelContainer();
        this.contCompany.setName("contCompany");
        this.kdComAssActType = new KDComboBox();
        this.kdComAssActType.setName("kdComAssActType");
        this.kdTable = new KDTable();
        this.kdTable.setName("kdTable");
        this.kdtEntries = new KDTable();
        this.kdtEntries.setName("kdtEntries");
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.prmtCustomer = new KDBizPromptBox();
        this.prmtCustomer.setName("prmtCustomer");
        this.prmtSupplier = new KDBizPromptBox();
        this.prmtSupplier.setName("prmtSupplier");
        this.prmtVehicleManage = new KDBizPromptBox();
        this.prmtVehicleManage.setName("prmtVehicleManage");
        this.table = new KDTable();
        this.table.setName("table");
        this.txtAddressTel = new KDTextField();
        this.txtAddressTel.setName("txtAddressTel");
        this.txtBankAccount = new KDTextField();
        this.txtBankAccount.setName("txtBankAccount");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtRecCompanyName = new KDTextField();
        this.txtRecCompanyName.setName("txtRecCompanyName");
        this.txtTaxNumber = new KDTextField();
        this.txtTaxNumber.setName("txtTaxNumber");
        // This step must follow the creation of both the buttons and the actions. A click on
        // btnDelLine, btnMoveDown or btnMoveUp then runs the matching inner action's
        // actionPerformed.
        this.btnDelLine.setAction(actionDelLine);
        this.btnMoveDown.setAction(actionMoveDown);
        this.btnMoveUp.setAction(actionMoveUp);
        // Supplier and customer changes go to separate handlers, and each wrapper stops any
        // exception at handUIException.
        this.prmtSupplier.addDataChangeListener(new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                try {
                    prmtSupplier_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.prmtCustomer.addDataChangeListener(new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                try {
                    prmtCustomer_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // KDTENTRIES_COLUMNS is static and ready before the constructor runs. Columns are added in
        // array order, so column i and head cell i share a key: there are six columns, with "id"
        // at index 0 and "isDefault" at index 5.
        for (String key : KDTENTRIES_COLUMNS) this.kdtEntries.addColumn().setKey(key);
        com.dornemex.bos.ctrl.kdf.table.IRow kdtEntriesHead = this.kdtEntries.addHeadRow();
        for (int i = 0; i < KDTENTRIES_COLUMNS.length; i++) kdtEntriesHead.getCell(i).setValue(KDTENTRIES_COLUMNS[i]);
        // The "id" column is kept but hidden, and it is found by key.
        this.kdtEntries.getColumn("id").getStyleAttributes().setHided(true);
        registerBindings();
    }

    /** kdtEntries' columns (with a head row of the keys): the customer tax entry fields. */
    private static final String[] KDTENTRIES_COLUMNS = {
        "id", "invoiceType", "limitAmt", "discountType", "isPrintList", "isDefault" };

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // With 0 rows and 3 columns, the sixteen controls below fill five full rows and leave
        // btnMoveUp alone on a sixth.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // contCompany is the only labelled container, and its editor is tied to it here.
        // prmtCompany therefore appears only inside contCompany.
        contCompany.setBoundEditor(prmtCompany);
        head.add(contCompany);
        head.add(chkIsDefault);
        head.add(chkIsValueAdded);
        head.add(chkIsVehicle);
        head.add(kdComAssActType);
        head.add(prmtCustomer);
        head.add(prmtSupplier);
        head.add(prmtVehicleManage);
        head.add(txtAddressTel);
        head.add(txtBankAccount);
        head.add(txtNumber);
        head.add(txtRecCompanyName);
        head.add(txtTaxNumber);
        head.add(btnDelLine);
        head.add(btnMoveDown);
        head.add(btnMoveUp);
        this.add(head, java.awt.BorderLayout.NORTH);
        // The tabs are ordered kdTable, kdtEntries, table, so the entry table is at tab index 1.
        javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane();
        tabs.addTab("kdTable", new javax.swing.JScrollPane(kdTable));
        tabs.addTab("kdtEntries", new javax.swing.JScrollPane(kdtEntries));
        tabs.addTab("table", new javax.swing.JScrollPane(table));
        this.add(tabs, java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
        // The check boxes bind their "selected" state as boolean properties. kdComAssActType and
        // the three tables get no binding, so loadFields and storeFields leave them alone.
        dataBinder.registerBinding("isDefault", boolean.class, this.chkIsDefault, "selected");
        dataBinder.registerBinding("isValueAdded", boolean.class, this.chkIsValueAdded, "selected");
        dataBinder.registerBinding("isVehicle", boolean.class, this.chkIsVehicle, "selected");
        // Object-valued properties bind each prompt's "data" as the full info type. vehicleManage
        // is written by fully qualified name because VehicleManageInfo is not imported.
        dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompany, "data");
        dataBinder.registerBinding("customer", com.dornemex.eas.basedata.master.cssp.CustomerInfo.class, this.prmtCustomer, "data");
        dataBinder.registerBinding("supplier", com.dornemex.eas.basedata.master.cssp.SupplierInfo.class, this.prmtSupplier, "data");
        dataBinder.registerBinding("vehicleManage", com.dornemex.eas.tm.im.basedata.VehicleManageInfo.class, this.prmtVehicleManage, "data");
        // The five String properties bind to the text of their fields.
        dataBinder.registerBinding("addressTel", String.class, this.txtAddressTel, "text");
        dataBinder.registerBinding("bankAccount", String.class, this.txtBankAccount, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("recCompanyName", String.class, this.txtRecCompanyName, "text");
        dataBinder.registerBinding("taxNumber", String.class, this.txtTaxNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The superclass receives the object first. A value that is not a CustomerTaxInfo makes
        // the cast throw ClassCastException after that call, and a null value leaves editData
        // null.
        super.setDataObject(dataObject);
        this.editData = (com.dornemex.eas.tm.im.basedata.CustomerTaxInfo) dataObject;
    }

    public void loadFields()
    {
        // Moves the twelve registered properties from the data object into their controls.
        dataBinder.loadFields();
    }

    public void storeFields()
    {
        // Writes the twelve bound controls back into their properties on the data object.
        dataBinder.storeFields();
    }

    protected void comboAssActType_dataChanged(ItemEvent e)
    {
        
    }

    /**
     * Does nothing here. The listener set in jbInit calls it on every data change of prmtSupplier.
     */
    protected void prmtSupplier_dataChanged(DataChangeEvent e)
    {
        
    }

    /**
     * Does nothing here. The listener set in jbInit calls it on every data change of prmtCustomer.
     */
    protected void prmtCustomer_dataChanged(DataChangeEvent e)
    {
        
    }

    /**
     * Does nothing here. It is reached when actionDelLine fires, through
     * ActionDelLine.actionPerformed.
     */
    public void actionDelLine_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Does nothing here. It is reached through ActionMoveUp.actionPerformed.
     */
    public void actionMoveUp_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Does nothing here. It is reached through ActionMoveDown.actionPerformed.
     */
    public void actionMoveDown_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Builds a new key on each call from this package and the name "CustomerTaxEditUI".
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "CustomerTaxEditUI");
    }

    /**
     * Inner action tied to the enclosing screen instance. It reads that screen's resHelper for its
     * NAME and forwards each firing to actionDelLine_actionPerformed.
     */
    protected class ActionDelLine extends ItemAction
    {
        public ActionDelLine()
        {
            // The no-argument form passes a null UI object to ItemAction, but its NAME still comes
            // from the enclosing screen's resHelper.
            this(null);
        }

        public ActionDelLine(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDelLine.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Exceptions from the handler go to the enclosing screen's handUIException instead of
            // escaping the action call.
            try {
                AbstractCustomerTaxEditUI.this.actionDelLine_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionDelLine: the NAME comes from "ActionMoveDown.NAME", and firings go to
     * actionMoveDown_actionPerformed.
     */
    protected class ActionMoveDown extends ItemAction
    {
        public ActionMoveDown()
        {
            this(null);
        }

        public ActionMoveDown(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMoveDown.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractCustomerTaxEditUI.this.actionMoveDown_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionDelLine: the NAME comes from "ActionMoveUp.NAME", and firings go to
     * actionMoveUp_actionPerformed.
     */
    protected class ActionMoveUp extends ItemAction
    {
        public ActionMoveUp()
        {
            this(null);
        }

        public ActionMoveUp(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMoveUp.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Any exception stops at the enclosing screen's handUIException, so the Swing action
            // call always returns normally.
            try {
                AbstractCustomerTaxEditUI.this.actionMoveUp_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
