/*
 * Builds the base edit form for an ItemDimensionInfo record: text fields for name and number, a
 * check box, a button, a container, two tables and a tabbed pane, stacked top to bottom on a null
 * layout 640 by 674. kdtEntry has 14 keyed columns, and mergeTable has four keyed columns named
 * for a start item, start row, row span and title. Seven item actions, named for moving lines up,
 * down, to top or bottom and for adding, removing and inserting merge lines, each forward to an
 * empty hook. The start of a kdtEntry cell edit also goes to a hook, and setDataObject keeps the
 * current record in editData.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDContainer;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of ItemDimensionEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of CoreBillEditUI.
 */
public abstract class AbstractItemDimensionEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractItemDimensionEditUI.class);
    protected KDButton btnWFViewSubmitProccess;
    protected KDCheckBox chkIsPreinstall;
    protected KDContainer kDContainer1;
    protected KDTable kdtEntry;
    protected KDMenuItem menuItemCopyFrom;
    protected KDMenuItem menuTable1;
    protected KDMenuItem menuWorkflow;
    protected KDTable mergeTable;
    protected KDTabbedPane tableContainer;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * Holds the record last passed to setDataObject, cast to ItemDimensionInfo; it is null before
     * that.
     */
    protected ItemDimensionInfo editData = null;
    protected ActionUpLine actionUpLine = null;
    protected ActionDownLine actionDownLine = null;
    protected ActionTopLine actionTopLine = null;
    protected ActionBottomLine actionBottomLine = null;
    protected ActionMergeAddLine actionMergeAddLine = null;
    protected ActionMergeRemoveLine actionMergeRemoveLine = null;
    protected ActionMergeInsertLine actionMergeInsertLine = null;
    protected ActionTopLine ActionTopLine = null;

    public AbstractItemDimensionEditUI() throws Exception
    {
        super();
        // Matches the editData field that setDataObject keeps current.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Loaded first, because the action constructors and the setText calls below all read
        // resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractItemDimensionEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionUpLine = new ActionUpLine(this);
        getActionManager().registerAction("actionUpLine", actionUpLine);
        this.actionDownLine = new ActionDownLine(this);
        getActionManager().registerAction("actionDownLine", actionDownLine);
        this.actionTopLine = new ActionTopLine(this);
        // actionTopLine and ActionTopLine point at the same object, so replacing one field later
        // doesn't change the other.
        this.ActionTopLine = this.actionTopLine;
        // Registered under the lowercase key "actionTopLine"; the capitalized field isn't
        // registered separately.
        getActionManager().registerAction("actionTopLine", actionTopLine);
        this.actionBottomLine = new ActionBottomLine(this);
        getActionManager().registerAction("actionBottomLine", actionBottomLine);
        this.actionMergeAddLine = new ActionMergeAddLine(this);
        getActionManager().registerAction("actionMergeAddLine", actionMergeAddLine);
        this.actionMergeRemoveLine = new ActionMergeRemoveLine(this);
        getActionManager().registerAction("actionMergeRemoveLine", actionMergeRemoveLine);
        this.actionMergeInsertLine = new ActionMergeInsertLine(this);
        getActionManager().registerAction("actionMergeInsertLine", actionMergeInsertLine);
        this.btnWFViewSubmitProccess = new KDButton();
        this.btnWFViewSubmitProccess.setName("btnWFViewSubmitProccess");
        this.chkIsPreinstall = new KDCheckBox();
        this.chkIsPreinstall.setName("chkIsPreinstall");
        this.kDContainer1 = new KDContainer();
        this.kDContainer1.setName("kDContainer1");
        this.kdtEntry = new KDTable();
        // Columns are added in the order of the key list that follows, so seq is column 0 and
        // buildingTaxesGroup column 13, and cells are reached by these keys.
        this.kdtEntry.setName("kdtEntry");
        // the table's columns (keys the screen reads and writes)
        for (String key : "seq|item|itemNumber|alias|isSummary|isHide|archiveUrl|itemFormat|statPeriod|taxReportSheet|reportRowItem|reportColumnItem|accountConfig|buildingTaxesGroup".split("\\|")) this.kdtEntry.addColumn().setKey(key);
        this.menuItemCopyFrom = new KDMenuItem();
        this.menuItemCopyFrom.setName("menuItemCopyFrom");
        this.menuTable1 = new KDMenuItem();
        this.menuTable1.setName("menuTable1");
        this.menuWorkflow = new KDMenuItem();
        this.menuWorkflow.setName("menuWorkflow");
        this.mergeTable = new KDTable();
        // Four columns in the listed order, from startItem at index 0 through title at index 3.
        this.mergeTable.setName("mergeTable");
        // the table's columns (keys the screen reads and writes)
        for (String key : "startItem|startRow|rowSpan|title".split("\\|")) this.mergeTable.addColumn().setKey(key);
        this.tableContainer = new KDTabbedPane();
        this.tableContainer.setName("tableContainer");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Texts are set only after every control exists; each resource key is the control name
        // plus ".text".
        this.btnWFViewSubmitProccess.setText(resHelper.getString("btnWFViewSubmitProccess.text"));
        this.chkIsPreinstall.setText(resHelper.getString("chkIsPreinstall.text"));
        this.menuItemCopyFrom.setText(resHelper.getString("menuItemCopyFrom.text"));
        this.menuTable1.setText(resHelper.getString("menuTable1.text"));
        this.menuWorkflow.setText(resHelper.getString("menuWorkflow.text"));
        // Only editStarted is overridden, so kdtEntry_editStarted runs when a cell edit begins;
        // other edit events go to the adapter's empty defaults.
        this.kdtEntry.addKDTEditListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter() {
            public void editStarted(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) {
                try {
                    kdtEntry_editStarted(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // Controls are stacked on a null layout: two 19 pixel rows at y 10 and 35, the 40 pixel
        // container at 60, then three 180 pixel blocks at 106, 292 and 478 with 6 pixel gaps, so
        // the last block ends at 658 and the panel is 674 tall.
        this.setBounds(new Rectangle(10, 10, 640, 674));
        this.setLayout(null);
        btnWFViewSubmitProccess.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(btnWFViewSubmitProccess, null);
        chkIsPreinstall.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(chkIsPreinstall, null);
        txtName.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtNumber, null);
        kDContainer1.setBounds(new Rectangle(10, 60, 620, 40));
        this.add(kDContainer1, null);
        // Both tables and the tabbed pane share x 10 and width 620, leaving a 10 pixel margin on
        // each side of the 640 wide panel.
        kdtEntry.setBounds(new Rectangle(10, 106, 620, 180));
        this.add(kdtEntry, null);
        mergeTable.setBounds(new Rectangle(10, 292, 620, 180));
        this.add(mergeTable, null);
        tableContainer.setBounds(new Rectangle(10, 478, 620, 180));
        this.add(tableContainer, null);
        this.setPreferredSize(new Dimension(640, 674));
    }

    private void registerBindings()
    {
        // Binds name and number, as Strings, to the text of txtName and txtNumber; the other
        // controls get no bindings here.
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // The inherited handling runs first; the cast then throws ClassCastException for any other
        // type, and a null is stored as null.
        this.editData = (ItemDimensionInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.ItemDimensionEditUIHandler";
    }

    /**
     * Empty hook called by ActionUpLine; a subclass fills it in, and its exceptions reach
     * handUIException.
     */
    public void actionUpLine_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDownLine_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Reached from the shared top-line action instance, whichever of its two fields is used.
     */
    public void actionTopLine_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionBottomLine_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * The three merge hooks are empty here; a subclass decides how the merge lines in mergeTable
     * change.
     */
    public void actionMergeAddLine_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionMergeRemoveLine_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionMergeInsertLine_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Runs at the start of each cell edit in kdtEntry, through the listener added in jbInit.
     */
    protected void kdtEntry_editStarted(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) throws Exception
    {
    }

    protected void kdtEntry_ChangedStopped(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The package name plus the screen name form this screen's metadata key.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "ItemDimensionEditUI");
    }

    /**
     * Like every action class here, it takes its name from the enclosing screen's bundle under
     * "ActionUpLine.NAME", and a click calls the hook of the same name on the screen.
     */
    protected class ActionUpLine extends ItemAction
    {
        public ActionUpLine()
        {
            this(null);
        }

        public ActionUpLine(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionUpLine.NAME"));
        }

        /**
         * The try/catch turns the hook's checked exceptions into a handUIException call, since
         * actionPerformed itself can't throw them.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractItemDimensionEditUI.this.actionUpLine_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionDownLine extends ItemAction
    {
        public ActionDownLine()
        {
            this(null);
        }

        public ActionDownLine(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDownLine.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractItemDimensionEditUI.this.actionDownLine_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * A single instance of this class is shared by actionTopLine and ActionTopLine, so its display
     * name and state are the same through either field.
     */
    protected class ActionTopLine extends ItemAction
    {
        public ActionTopLine()
        {
            this(null);
        }

        public ActionTopLine(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionTopLine.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractItemDimensionEditUI.this.actionTopLine_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionBottomLine_actionPerformed; nothing happens on a click until that hook is
     * overridden.
     */
    protected class ActionBottomLine extends ItemAction
    {
        public ActionBottomLine()
        {
            this(null);
        }

        public ActionBottomLine(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionBottomLine.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractItemDimensionEditUI.this.actionBottomLine_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * The merge actions follow the same pattern, with hooks named
     * actionMergeAddLine_actionPerformed, actionMergeRemoveLine_actionPerformed and
     * actionMergeInsertLine_actionPerformed.
     */
    protected class ActionMergeAddLine extends ItemAction
    {
        public ActionMergeAddLine()
        {
            this(null);
        }

        public ActionMergeAddLine(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMergeAddLine.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractItemDimensionEditUI.this.actionMergeAddLine_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionMergeRemoveLine extends ItemAction
    {
        public ActionMergeRemoveLine()
        {
            this(null);
        }

        public ActionMergeRemoveLine(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMergeRemoveLine.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractItemDimensionEditUI.this.actionMergeRemoveLine_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionMergeInsertLine extends ItemAction
    {
        public ActionMergeInsertLine()
        {
            this(null);
        }

        public ActionMergeInsertLine(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMergeInsertLine.NAME"));
        }

        /**
         * Exceptions from the insert hook go to handUIException, the same as for the other six
         * actions.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractItemDimensionEditUI.this.actionMergeInsertLine_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
