/*
 * Generated base of an edit form over a TaxReportTemplateInfo. jbInit creates the resource helper,
 * registers four actions and builds a value-type combo, a checkbox, a prompt box, a text field and
 * two tables that share the same column keys. initUIContentLayout places these controls by
 * absolute bounds on a 640 by 442 form. Each action's actionPerformed calls a matching outer hook
 * that is empty here, and routes any exception it throws to handUIException. setDataObject keeps
 * editData as the typed view of the object the form edits.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.util.enums.EnumUtils;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxReportItemFormulaEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTaxReportItemFormulaEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReportItemFormulaEditUI.class);
    protected KDComboBox cbDataType;
    protected KDCheckBox cbShowTitle;
    protected KDTable columnTable;
    protected KDBizPromptBox prmtReportSheet;
    protected KDTable rowTable;
    protected KDTextField txtPosition;
    /**
     * Set only by setDataObject, and named by defaultObjectName in the constructor.
     */
    protected TaxReportTemplateInfo editData = null;
    protected ActionRowEdit actionRowEdit = null;
    protected ActionColumnEdit actionColumnEdit = null;
    protected ActionChangeDim actionChangeDim = null;
    protected ActionOK actionOK = null;
    /**
     * Both tables get one column per key, in this order, so columnTable and rowTable share the
     * same key layout.
     */
    private static final String[] ITEM_TABLE_COLUMNS = { "number", "name", "id", "object" };

    public AbstractTaxReportItemFormulaEditUI() throws Exception
    {
        super();
        // Set before jbInit, so the object name is in place before any control or action is built.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must exist before setUITitle and before the actions are created, since each
        // action's constructor reads its NAME from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractTaxReportItemFormulaEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionRowEdit = new ActionRowEdit(this);
        // Each action is registered under the same name as its field.
        getActionManager().registerAction("actionRowEdit", actionRowEdit);
        this.actionColumnEdit = new ActionColumnEdit(this);
        getActionManager().registerAction("actionColumnEdit", actionColumnEdit);
        this.actionChangeDim = new ActionChangeDim(this);
        getActionManager().registerAction("actionChangeDim", actionChangeDim);
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        this.cbDataType = new KDComboBox();
        this.cbDataType.setName("cbDataType");
        // The combo's items are the list EnumUtils returns for the TaxValueTypeEnum class name,
        // turned into an array.
        this.cbDataType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.structure.TaxValueTypeEnum").toArray());
        this.cbShowTitle = new KDCheckBox();
        this.cbShowTitle.setName("cbShowTitle");
        this.columnTable = new KDTable();
        this.columnTable.setName("columnTable");
        this.prmtReportSheet = new KDBizPromptBox();
        this.prmtReportSheet.setName("prmtReportSheet");
        this.rowTable = new KDTable();
        this.rowTable.setName("rowTable");
        // One loop fills both tables, so a key added to ITEM_TABLE_COLUMNS appears in both.
        for (String key : ITEM_TABLE_COLUMNS) {
            this.columnTable.addColumn().setKey(key);
            this.rowTable.addColumn().setKey(key);
        }
        this.txtPosition = new KDTextField();
        this.txtPosition.setName("txtPosition");
        this.cbShowTitle.setText(resHelper.getString("cbShowTitle.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 442));
        // With a null layout, each control's setBounds alone decides where it sits.
        this.setLayout(null);
        // Two 300-wide columns at x 10 and x 330, on rows y 10 and y 35, each 19 high. The tables
        // are 620 wide at y 60 and y 246, each 180 high, so the lower one ends at 426, which
        // leaves 16 pixels inside the 442 height.
        cbDataType.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(cbDataType, null);
        cbShowTitle.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(cbShowTitle, null);
        prmtReportSheet.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(prmtReportSheet, null);
        txtPosition.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtPosition, null);
        columnTable.setBounds(new Rectangle(10, 60, 620, 180));
        this.add(columnTable, null);
        rowTable.setBounds(new Rectangle(10, 246, 620, 180));
        this.add(rowTable, null);
        this.setPreferredSize(new Dimension(640, 442));
    }

    private void registerBindings()
    {
    }

    /**
     * The parent receives the object first. An object that is not a TaxReportTemplateInfo then
     * makes the cast throw ClassCastException, after the parent already holds it.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (TaxReportTemplateInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.structure.app.TaxReportItemFormulaEditUIHandler";
    }

    /**
     * Empty hooks for a subclass to override. Any exception they throw is caught in the matching
     * action class and passed to handUIException.
     */
    public void actionRowEdit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionColumnEdit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionChangeDim_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "TaxReportItemFormulaEditUI");
    }

    /**
     * An inner class, so it reads the outer form's resHelper for its label. The no-argument
     * constructor passes a null UI object.
     */
    protected class ActionRowEdit extends ItemAction
    {
        public ActionRowEdit()
        {
            this(null);
        }

        public ActionRowEdit(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionRowEdit.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Catching every Exception here keeps a failing hook from escaping actionPerformed and
            // sends it to handUIException instead.
            try {
                AbstractTaxReportItemFormulaEditUI.this.actionRowEdit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionRowEdit, delegating to actionColumnEdit_actionPerformed.
     */
    protected class ActionColumnEdit extends ItemAction
    {
        public ActionColumnEdit()
        {
            this(null);
        }

        public ActionColumnEdit(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionColumnEdit.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxReportItemFormulaEditUI.this.actionColumnEdit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern, delegating to actionChangeDim_actionPerformed.
     */
    protected class ActionChangeDim extends ItemAction
    {
        public ActionChangeDim()
        {
            this(null);
        }

        public ActionChangeDim(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionChangeDim.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxReportItemFormulaEditUI.this.actionChangeDim_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern, delegating to actionOK_actionPerformed.
     */
    protected class ActionOK extends ItemAction
    {
        public ActionOK()
        {
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOK.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxReportItemFormulaEditUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
