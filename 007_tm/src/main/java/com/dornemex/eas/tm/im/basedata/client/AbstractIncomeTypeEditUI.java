/*
 * Sets up the edit screen for an income type record. The constructor runs jbInit, which creates
 * and names each control, wires comboType changes and the actionTable action to overridable hooks,
 * builds the kdtEntries columns and binds two fields, and only then calls initUIP.
 * initUIContentLayout puts the header controls in a three-column grid above two tabs that hold
 * kdtEntries and table. setDataObject keeps the current record in editData, and loadFields and
 * storeFields move the bound type and name values through dataBinder. Both hooks are empty here,
 * so a subclass supplies their behaviour.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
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
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.scm.common.RowTypeCollection;
import com.dornemex.eas.basedata.scm.common.RowTypeFactory;
import com.dornemex.eas.basedata.scm.common.RowTypeInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.cp.bc.ExpenseTypeCollection;
import com.dornemex.eas.cp.bc.ExpenseTypeFactory;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.tm.im.basedata.IncomeTypeEntryCollection;
import com.dornemex.eas.tm.im.basedata.IncomeTypeEntryInfo;
import com.dornemex.eas.tm.im.basedata.IncomeTypeFactory;
import com.dornemex.eas.tm.im.basedata.IncomeTypeInfo;
import com.dornemex.eas.tm.im.basedata.IncomeTypeStatusEnum;
import com.dornemex.eas.tm.im.basedata.TypeEnum;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.AbstractAction;
import javax.swing.Action;
import org.apache.log4j.Logger;

public abstract class AbstractIncomeTypeEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractIncomeTypeEditUI.class);
    protected KDWorkButton btnList;
    protected KDComboBox comboType;
    protected KDDatePicker date;
    protected KDBizPromptBox kdBizPromptBox;
    protected KDTable kdtEntries;
    protected KDBizPromptBox promptBox;
    protected KDTable table;
    protected KDLabelContainer tableContainer;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * This is the same object the framework passed to setDataObject, typed as IncomeTypeInfo so
     * subclasses can use its properties directly. It stays null until the first setDataObject
     * call.
     */
    protected com.dornemex.eas.tm.im.basedata.IncomeTypeInfo editData = null;
    /**
     * The action is created in jbInit and registered with the action manager; it is null until
     * then.
     */
    protected ActionTable actionTable = null;

    public AbstractIncomeTypeEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractIncomeTypeEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // ActionTable's constructor reads its display name from resHelper, so it has to be built
        // after resHelper is assigned on the line above. Reversing the two lines would make that
        // lookup run against an unset bundle helper.
        this.actionTable = new ActionTable(this);
        getActionManager().registerAction("actionTable", actionTable);
        this.btnList = new KDWorkButton();
        // Each control gets the same name as its field, and the same pattern is repeated for every
        // control below.
        this.btnList.setName("btnList");
        this.comboType = new KDComboBox();
        this.comboType.setName("comboType");
        this.date = new KDDatePicker();
        this.date.setName("date");
        this.kdBizPromptBox = new KDBizPromptBox();
        this.kdBizPromptBox.setName("kdBizPromptBox");
        this.kdtEntries = new KDTable();
        this.kdtEntries.setName("kdtEntries");
        this.promptBox = new KDBizPromptBox();
        this.promptBox.setName("promptBox");
        this.table = new KDTable();
        this.table.setName("table");
        this.tableContainer = new KDLabelContainer();
        this.tableContainer.setName("tableContainer");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // The listener runs on Swing's event thread. It passes every item event to
        // comboType_itemStateChanged and catches any exception so that handUIException reports it,
        // instead of letting it escape from the listener.
        this.comboType.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                try {
                    comboType_itemStateChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Columns are added in KDTENTRIES_COLUMNS order, and the head row below reads the same
        // array by index, so cell i of the head row labels column i.
        for (String key : KDTENTRIES_COLUMNS) this.kdtEntries.addColumn().setKey(key);
        // The head row has one cell for each column added above. With four keys, cells 0 to 3 show
        // "id", "typeId", "number" and "name".
        com.dornemex.bos.ctrl.kdf.table.IRow kdtEntriesHead = this.kdtEntries.addHeadRow();
        for (int i = 0; i < KDTENTRIES_COLUMNS.length; i++) kdtEntriesHead.getCell(i).setValue(KDTENTRIES_COLUMNS[i]);
        // The id of each entry row stays in the table, so it can still be read, but it is hidden
        // from view.
        this.kdtEntries.getColumn("id").getStyleAttributes().setHided(true);
        registerBindings();
    }

    /** kdtEntries' columns (with a head row of the keys): the entry's type id and the type's number and name. */
    private static final String[] KDTENTRIES_COLUMNS = {
        "id", "typeId", "number", "name" };

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // GridLayout(0, 3, 8, 4) allows any number of rows with three columns, an 8-pixel
        // horizontal gap and a 4-pixel vertical gap. The eight controls added below fill the cells
        // in the order they are added: two full rows of three, then two cells of a third row.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(tableContainer);
        head.add(comboType);
        head.add(date);
        head.add(kdBizPromptBox);
        head.add(promptBox);
        head.add(txtName);
        head.add(txtNumber);
        head.add(btnList);
        this.add(head, java.awt.BorderLayout.NORTH);
        // The two tables share the centre area as tabs titled by their field names, so only one of
        // them is visible at a time.
        javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane();
        tabs.addTab("kdtEntries", new javax.swing.JScrollPane(kdtEntries));
        tabs.addTab("table", new javax.swing.JScrollPane(table));
        this.add(tabs, java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
        // These are the only two bindings. loadFields and storeFields therefore move just the type
        // and name properties, and txtNumber, date and the prompt boxes are neither filled nor
        // read back by the binder.
        dataBinder.registerBinding("type", com.dornemex.eas.tm.im.basedata.TypeEnum.class, this.comboType, "selectedItem");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // The cast runs after super.setDataObject has already accepted the object, so anything
        // other than an IncomeTypeInfo throws ClassCastException at this point.
        this.editData = (com.dornemex.eas.tm.im.basedata.IncomeTypeInfo) dataObject;
    }

    public void loadFields()
    {
        // Copies the bound type and name values into comboType's selected item and txtName's text.
        dataBinder.loadFields();
    }

    public void storeFields()
    {
        // Works the other way from loadFields: it writes comboType's selected item and txtName's
        // text back into the bound type and name properties.
        dataBinder.storeFields();
    }

    public String getUIHandlerClassName()
    {
        // The handler is named by a string rather than a class reference, so this client class
        // needs no compile-time link to it.
        return "com.dornemex.eas.tm.im.basedata.app.IncomeTypeEditUIHandler";
    }

    /**
     * This empty hook is called by the comboType listener on every item event. A subclass
     * overrides it to react when the type changes.
     */
    public void comboType_itemStateChanged(ItemEvent e)
    {
        
    }

    /**
     * This empty hook is called from ActionTable.actionPerformed, and any exception it throws is
     * passed to handUIException by that caller.
     */
    public void actionTable_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "IncomeTypeEditUI");
    }

    /**
     * Connects the registered action to this screen. It takes its display name from the enclosing
     * screen's resHelper under "ActionTable.NAME" and forwards every event to the outer hook.
     */
    protected class ActionTable extends ItemAction
    {
        public ActionTable()
        {
            // The other constructor receives a null UI object. Because this is an inner class it
            // still has an enclosing screen, whose resHelper supplies the name.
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
                // Because the call goes to the outer hook, a subclass changes what this action
                // does by overriding actionTable_actionPerformed, without replacing the action
                // itself.
                AbstractIncomeTypeEditUI.this.actionTable_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
