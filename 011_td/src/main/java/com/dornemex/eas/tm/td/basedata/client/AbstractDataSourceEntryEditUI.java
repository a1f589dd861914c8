/*
 * Builds the edit form for one data source entry. It has a relation type combo, a child object
 * prompt, child alias and name fields, a parent object field and a four-column join-condition
 * table, plus one confirm action. jbInit creates the action before the controls and registers no
 * bindings, so no control here is tied to a property of editData. The form supplies its own remote
 * business interface and a fresh DataSourceEntryInfo for new records. The action forwards to an
 * empty hook and sends exceptions to handUIException.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizMultiLangBox;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;
import com.dornemex.util.enums.EnumUtils;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of DataSourceEntryEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractDataSourceEntryEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataSourceEntryEditUI.class);
    protected KDComboBox cmbRelationType;
    protected KDBizPromptBox prmtChildObject;
    protected KDTable tblJoinCondition;
    protected KDTextField txtChildAlias;
    protected KDBizMultiLangBox txtChildName;
    protected KDTextField txtParentObject;
    protected DataSourceEntryInfo editData = null;
    protected ActionComfire actionComfire = null;

    public AbstractDataSourceEntryEditUI() throws Exception
    {
        super();
        // This is set before jbInit and initUIP run, and it matches the name of the editData
        // field.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be set before ActionComfire is created, because its constructor reads its
        // NAME from the bundle.
        this.resHelper = new ResourceBundleHelper(AbstractDataSourceEntryEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionComfire = new ActionComfire(this);
        getActionManager().registerAction("actionComfire", actionComfire);
        this.cmbRelationType = new KDComboBox();
        this.cmbRelationType.setName("cmbRelationType");
        // The combo is filled as soon as it is created, with every value from the RelationTypeEnum
        // list, in the order that list returns.
        this.cmbRelationType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.basedata.RelationTypeEnum").toArray());
        this.prmtChildObject = new KDBizPromptBox();
        this.prmtChildObject.setName("prmtChildObject");
        this.tblJoinCondition = new KDTable();
        // The column loop below splits on the escaped pattern "\\|" because split takes a regular
        // expression; a bare "|" would split between every character instead of giving the four
        // keys.
        this.tblJoinCondition.setName("tblJoinCondition");
        // the table's columns: parent field, compare sign, child field, logic sign
        for (String key : "parentField|compareSign|childField|logicSign".split("\\|")) this.tblJoinCondition.addColumn().setKey(key);
        this.txtChildAlias = new KDTextField();
        this.txtChildAlias.setName("txtChildAlias");
        this.txtChildName = new KDBizMultiLangBox();
        this.txtChildName.setName("txtChildName");
        this.txtParentObject = new KDTextField();
        this.txtParentObject.setName("txtParentObject");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        // Two 300-pixel columns at x=10 and x=330 with rows 25 pixels apart; the table starts at
        // y=85 and spans 620 pixels across both columns.
        cmbRelationType.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(cmbRelationType, null);
        prmtChildObject.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(prmtChildObject, null);
        txtChildAlias.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtChildAlias, null);
        txtChildName.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtChildName, null);
        txtParentObject.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(txtParentObject, null);
        tblJoinCondition.setBounds(new Rectangle(10, 85, 620, 180));
        this.add(tblJoinCondition, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // A null argument leaves editData null; any other type than DataSourceEntryInfo throws
        // ClassCastException after super has taken the object.
        this.editData = (DataSourceEntryInfo) dataObject;
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        // This asks DataSourceEntryFactory for a remote instance on every call, and any exception
        // from the factory propagates to the caller.
        return DataSourceEntryFactory.getRemoteInstance();
    }

    protected IObjectValue createNewData()
    {
        // A new record is a DataSourceEntryInfo made with its no-argument constructor, with
        // nothing set on it here.
        return new DataSourceEntryInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.basedata.app.DataSourceEntryEditUIHandler";
    }

    /**
     * The hook is empty here, so the confirm action has no effect unless an override gives it a
     * body.
     */
    public void actionComfire_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "DataSourceEntryEditUI");
    }

    protected class ActionComfire extends ItemAction
    {
        public ActionComfire()
        {
            this(null);
        }

        public ActionComfire(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionComfire.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // The hook may throw any exception, which actionPerformed cannot declare, so the
                // exception is caught and passed to handUIException.
                AbstractDataSourceEntryEditUI.this.actionComfire_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
