/*
 * Builds the edit form for an ExportSolutionMgrInfo record: four text fields bound to its
 * mainTable, name, number and remark properties, a sub-table grid, a container and a tabbed pane,
 * all placed at fixed pixel positions. The constructor runs jbInit to create the resource helper,
 * actions and controls, then initUIP. setDataObject keeps a typed reference to the bound record in
 * editData for subclasses. The two sub-table actions are registered with the action manager by
 * name and forward to empty hook methods that a subclass overrides; any exception a hook throws is
 * passed to handUIException.
 */
package com.dornemex.eas.tm.td.solutionmgr.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDContainer;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of ExportSolutionMgrEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractExportSolutionMgrEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractExportSolutionMgrEditUI.class);
    protected KDContainer kDContSubTab;
    protected KDTabbedPane kDTabbedPane1;
    protected KDTable kdtSolutionSubTab;
    protected KDTextField txtMainTable;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDTextField txtRemark;
    /**
     * Set only by setDataObject, so it stays null until the framework hands the form a record.
     */
    protected ExportSolutionMgrInfo editData = null;
    protected ActionAddSubTable actionAddSubTable = null;
    protected ActionDeleteSubTable actionDeleteSubTable = null;

    public AbstractExportSolutionMgrEditUI() throws Exception
    {
        super();
        // Names the field that holds the bound record; it must match the editData field declared
        // above.
        this.defaultObjectName = "editData";
        // jbInit must run before initUIP, because it creates the controls and actions that the
        // later setup works on.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The helper has to exist before the actions are built, since each action constructor
        // reads its display name through resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractExportSolutionMgrEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionAddSubTable = new ActionAddSubTable(this);
        getActionManager().registerAction("actionAddSubTable", actionAddSubTable);
        this.actionDeleteSubTable = new ActionDeleteSubTable(this);
        getActionManager().registerAction("actionDeleteSubTable", actionDeleteSubTable);
        this.kDContSubTab = new KDContainer();
        this.kDContSubTab.setName("kDContSubTab");
        this.kDTabbedPane1 = new KDTabbedPane();
        this.kDTabbedPane1.setName("kDTabbedPane1");
        this.kdtSolutionSubTab = new KDTable();
        this.kdtSolutionSubTab.setName("kdtSolutionSubTab");
        // the table's columns (keys the screen reads and writes)
        for (String key : "id|seq|subTable|associalTable|joinType|relationStr|description".split("\\|")) this.kdtSolutionSubTab.addColumn().setKey(key);
        this.txtMainTable = new KDTextField();
        this.txtMainTable.setName("txtMainTable");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtRemark = new KDTextField();
        this.txtRemark.setName("txtRemark");
        // Called last, because the bindings refer to the text fields, which would still be null if
        // it ran before they were created.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 488));
        // With no layout manager, the setBounds calls alone place every control: two 300-pixel
        // columns starting at x=10 and x=330, with rows 25 pixels apart.
        this.setLayout(null);
        txtMainTable.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(txtMainTable, null);
        txtName.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtNumber, null);
        txtRemark.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtRemark, null);
        kDContSubTab.setBounds(new Rectangle(10, 60, 620, 40));
        this.add(kDContSubTab, null);
        kDTabbedPane1.setBounds(new Rectangle(10, 106, 620, 180));
        this.add(kDTabbedPane1, null);
        kdtSolutionSubTab.setBounds(new Rectangle(10, 292, 620, 180));
        this.add(kdtSolutionSubTab, null);
        this.setPreferredSize(new Dimension(640, 488));
    }

    private void registerBindings()
    {
        // Each binding ties a String property of the record to the "text" property of one field,
        // so loading and saving the record copies values between the two.
        dataBinder.registerBinding("mainTable", String.class, this.txtMainTable, "text");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("remark", String.class, this.txtRemark, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The framework's own handling runs first; the cast then fails with a ClassCastException
        // if the object is not an ExportSolutionMgrInfo.
        super.setDataObject(dataObject);
        this.editData = (ExportSolutionMgrInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        // The framework uses this name to find the handler for the form.
        return "com.dornemex.eas.tm.td.solutionmgr.app.ExportSolutionMgrEditUIHandler";
    }

    /**
     * Has no behaviour here; a subclass overrides it to add a row to the sub-table grid.
     */
    public void actionAddSubTable_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDeleteSubTable_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.solutionmgr.client", "ExportSolutionMgrEditUI");
    }

    protected class ActionAddSubTable extends ItemAction
    {
        public ActionAddSubTable()
        {
            this(null);
        }

        public ActionAddSubTable(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAddSubTable.NAME"));
        }

        /**
         * Forwards to the hook on the enclosing form, so overriding the hook is enough to change
         * what the action does.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractExportSolutionMgrEditUI.this.actionAddSubTable_actionPerformed(e);
            } catch (Exception exc) {
                // Any exception from the hook is passed to the form's exception handling and is
                // not rethrown to the event dispatcher.
                handUIException(exc);
            }
        }
    }

    protected class ActionDeleteSubTable extends ItemAction
    {
        public ActionDeleteSubTable()
        {
            this(null);
        }

        public ActionDeleteSubTable(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDeleteSubTable.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractExportSolutionMgrEditUI.this.actionDeleteSubTable_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
