/*
 * Edit form for a BackupItemInfo: text fields and two prompt boxes bound to the item's properties,
 * an entry table, and three toolbar buttons for adding, inserting and deleting rows. Control
 * passes through fixed chains. Each button runs an ActionAddRow, ActionInsertRow or ActionDelRow,
 * whose actionPerformed calls the matching actionXxx_actionPerformed of the form. Changes in
 * either prompt box reach the protected dataChanged hooks. Every chain catches Exception and hands
 * it to handUIException rather than letting it escape into Swing. The handlers and hooks have
 * empty bodies here and are override points.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.cloud.BackupItemInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of BackupItemEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractBackupItemEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractBackupItemEditUI.class);
    protected KDWorkButton btnAddRow;
    protected KDWorkButton btnDelRow;
    protected KDWorkButton btnInsertRow;
    protected KDLabelContainer contBackupDataType;
    /**
     * The table is placed in the layout but has no entry in registerBindings, so dataBinder does
     * not fill it from this class.
     */
    protected KDTable kdtEntrys;
    protected KDBizPromptBox prmtBackupDataType;
    protected KDBizPromptBox prmtTaxItemType;
    protected KDTextField txtApplyCondition;
    protected KDTextField txtDescription;
    protected KDTextField txtHasPreferentialTime;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDTextField txtPolicyGist;
    protected KDTextField txtPolicySummarize;
    protected KDTextField txtRemark;
    /**
     * Stays null until setDataObject casts and stores the object the base class received.
     */
    protected BackupItemInfo editData = null;
    /**
     * The three action fields are created in jbInit and registered with the action manager under
     * names equal to the field names.
     */
    protected ActionAddRow actionAddRow = null;
    protected ActionInsertRow actionInsertRow = null;
    protected ActionDelRow actionDelRow = null;

    public AbstractBackupItemEditUI() throws Exception
    {
        super();
        // This string matches the editData field's name and is assigned before jbInit builds
        // anything.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractBackupItemEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The actions are created after resHelper is assigned, because their constructors read
        // their NAME text from it; with a null resHelper they would fail.
        this.actionAddRow = new ActionAddRow(this);
        getActionManager().registerAction("actionAddRow", actionAddRow);
        this.actionInsertRow = new ActionInsertRow(this);
        getActionManager().registerAction("actionInsertRow", actionInsertRow);
        this.actionDelRow = new ActionDelRow(this);
        getActionManager().registerAction("actionDelRow", actionDelRow);
        this.btnAddRow = new KDWorkButton();
        this.btnAddRow.setName("btnAddRow");
        this.btnDelRow = new KDWorkButton();
        this.btnDelRow.setName("btnDelRow");
        this.btnInsertRow = new KDWorkButton();
        this.btnInsertRow.setName("btnInsertRow");
        this.contBackupDataType = new KDLabelContainer();
        this.contBackupDataType.setName("contBackupDataType");
        this.kdtEntrys = new KDTable();
        this.kdtEntrys.setName("kdtEntrys");
        this.prmtBackupDataType = new KDBizPromptBox();
        this.prmtBackupDataType.setName("prmtBackupDataType");
        this.prmtTaxItemType = new KDBizPromptBox();
        this.prmtTaxItemType.setName("prmtTaxItemType");
        this.txtApplyCondition = new KDTextField();
        this.txtApplyCondition.setName("txtApplyCondition");
        this.txtDescription = new KDTextField();
        this.txtDescription.setName("txtDescription");
        this.txtHasPreferentialTime = new KDTextField();
        this.txtHasPreferentialTime.setName("txtHasPreferentialTime");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtPolicyGist = new KDTextField();
        this.txtPolicyGist.setName("txtPolicyGist");
        this.txtPolicySummarize = new KDTextField();
        this.txtPolicySummarize.setName("txtPolicySummarize");
        this.txtRemark = new KDTextField();
        this.txtRemark.setName("txtRemark");
        // Each button is connected to its action only after both objects exist.
        this.btnAddRow.setAction(actionAddRow);
        this.btnDelRow.setAction(actionDelRow);
        this.btnInsertRow.setAction(actionInsertRow);
        // The label text comes from the bundle and the label is 100 pixels wide and underlined.
        // Its editor is attached later, in initUIContentLayout.
        this.contBackupDataType.setBoundLabelText(resHelper.getString("contBackupDataType.boundLabelText"));
        this.contBackupDataType.setBoundLabelLength(100);
        this.contBackupDataType.setBoundLabelUnderline(true);
        // The listener forwards to an overridable hook. Any Exception from that hook is reported
        // through handUIException instead of being thrown back to the control.
        this.prmtTaxItemType.addDataChangeListener(new com.dornemex.bos.ctrl.swing.event.DataChangeListener() {
            public void dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e) {
                try {
                    prmtTaxItemType_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.prmtBackupDataType.addDataChangeListener(new com.dornemex.bos.ctrl.swing.event.DataChangeListener() {
            public void dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e) {
                try {
                    prmtBackupDataType_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Bindings are registered after every bound control has been created.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        // Fields sit in two 300-wide columns at x=10 and x=330, in rows every 25 pixels from y=10
        // to y=110. prmtTaxItemType stands alone, without a label container.
        contBackupDataType.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(contBackupDataType, null);
        prmtTaxItemType.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(prmtTaxItemType, null);
        txtApplyCondition.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtApplyCondition, null);
        txtDescription.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtDescription, null);
        txtHasPreferentialTime.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(txtHasPreferentialTime, null);
        txtName.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(txtNumber, null);
        txtPolicyGist.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(txtPolicyGist, null);
        txtPolicySummarize.setBounds(new Rectangle(10, 110, 300, 19));
        this.add(txtPolicySummarize, null);
        txtRemark.setBounds(new Rectangle(330, 110, 300, 19));
        this.add(txtRemark, null);
        // The table starts at y=135, just below the last row of fields, and spans both columns:
        // 620 wide, from x=10 to x=630, ending at y=315 inside the 420-pixel panel.
        kdtEntrys.setBounds(new Rectangle(10, 135, 620, 180));
        this.add(kdtEntrys, null);
        this.setPreferredSize(new Dimension(640, 420));
        // prmtBackupDataType is never added to the panel directly, so it appears only as the
        // editor inside contBackupDataType.
        contBackupDataType.setBoundEditor(prmtBackupDataType);
    }

    public void initUIToolBarLayout()
    {
        // super runs first, so the inherited toolbar items come before the row buttons, which
        // follow in add, delete, insert order.
        super.initUIToolBarLayout();
        this.toolBar.add(btnAddRow);
        this.toolBar.add(btnDelRow);
        this.toolBar.add(btnInsertRow);
    }

    private void registerBindings()
    {
        // Prompt boxes bind through their data property, typed with the Info class; text fields
        // bind through text. The first argument names the property on BackupItemInfo.
        dataBinder.registerBinding("backupDataType", com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo.class, this.prmtBackupDataType, "data");
        dataBinder.registerBinding("taxItemType", com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo.class, this.prmtTaxItemType, "data");
        dataBinder.registerBinding("applyCondition", String.class, this.txtApplyCondition, "text");
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        dataBinder.registerBinding("hasPreferentialTime", String.class, this.txtHasPreferentialTime, "text");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("policyGist", String.class, this.txtPolicyGist, "text");
        dataBinder.registerBinding("policySummarize", String.class, this.txtPolicySummarize, "text");
        dataBinder.registerBinding("remark", String.class, this.txtRemark, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // super runs before the cast, so an object of the wrong type is already held by the base
        // class when ClassCastException is thrown.
        this.editData = (BackupItemInfo) dataObject;
    }

    /**
     * Reached from ActionAddRow.actionPerformed; a subclass supplies the behaviour, and anything
     * it throws is caught by that caller.
     */
    public void actionAddRow_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionInsertRow_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDelRow_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Called by the listener installed in jbInit each time prmtTaxItemType's data changes;
     * exceptions are caught there.
     */
    protected void prmtTaxItemType_dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e) throws Exception
    {
    }

    /**
     * Same pattern for prmtBackupDataType, whose listener is also set up in jbInit.
     */
    protected void prmtBackupDataType_dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.client", "BackupItemEditUI");
    }

    /**
     * Non-static inner class, so each instance belongs to a form and uses that form's resHelper
     * and handUIException.
     */
    protected class ActionAddRow extends ItemAction
    {
        public ActionAddRow()
        {
            // The no-argument form passes a null UI object on to ItemAction.
            this(null);
        }

        public ActionAddRow(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAddRow.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Explicitly calls the enclosing form's handler, so a subclass override of
                // actionAddRow_actionPerformed is what runs.
                AbstractBackupItemEditUI.this.actionAddRow_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionInsertRow extends ItemAction
    {
        public ActionInsertRow()
        {
            this(null);
        }

        public ActionInsertRow(IUIObject uiObject)
        {
            super(uiObject);
            // The display name comes from the outer form's bundle when the action is built, so
            // resHelper must already be set.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInsertRow.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractBackupItemEditUI.this.actionInsertRow_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionDelRow extends ItemAction
    {
        public ActionDelRow()
        {
            this(null);
        }

        public ActionDelRow(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDelRow.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // As in the other two actions, failures are routed to handUIException instead of
                // propagating from actionPerformed.
                AbstractBackupItemEditUI.this.actionDelRow_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
