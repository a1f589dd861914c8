/*
 * Abstract edit form base for a TaxReportItemInfo. It has two item tables, one for columns and one
 * for rows, each with a hurdle-selected check box and a labelled container, plus a report-sheet
 * prompt and a summary label. jbInit registers three actions, builds the controls and gives both
 * tables the same seven columns, and initUIP follows it. Each action forwards to an empty hook:
 * deleting a row from the row table, deleting a row from the column table, or OK. setDataObject
 * keeps editData cast to TaxReportItemInfo.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxReportItemBatchEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTaxReportItemBatchEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReportItemBatchEditUI.class);
    protected KDCheckBox columnHurdleSelected;
    protected KDLabelContainer columnSelectedContainer;
    protected KDTable columnTable;
    protected KDBizPromptBox prmtReportSheet;
    protected KDCheckBox rowHurdleSelected;
    protected KDLabelContainer rowSelectedContainer;
    protected KDTable rowTable;
    protected KDLabel summaryText;
    /**
     * Typed copy of the current data object, set only in setDataObject and null until then.
     */
    protected TaxReportItemInfo editData = null;
    /**
     * All three actions are created in jbInit and registered under keys that match these field
     * names.
     */
    protected ActionRowTableDelRow actionRowTableDelRow = null;
    protected ActionColumnTableDelRow actionColumnTableDelRow = null;
    protected ActionOK actionOK = null;

    public AbstractTaxReportItemBatchEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxReportItemBatchEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Actions come after resHelper is assigned, because each action's constructor reads its
        // name from the bundle.
        this.actionRowTableDelRow = new ActionRowTableDelRow(this);
        getActionManager().registerAction("actionRowTableDelRow", actionRowTableDelRow);
        this.actionColumnTableDelRow = new ActionColumnTableDelRow(this);
        getActionManager().registerAction("actionColumnTableDelRow", actionColumnTableDelRow);
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        this.columnHurdleSelected = new KDCheckBox();
        this.columnHurdleSelected.setName("columnHurdleSelected");
        this.columnSelectedContainer = new KDLabelContainer();
        this.columnSelectedContainer.setName("columnSelectedContainer");
        this.columnTable = new KDTable();
        this.columnTable.setName("columnTable");
        this.prmtReportSheet = new KDBizPromptBox();
        this.prmtReportSheet.setName("prmtReportSheet");
        this.rowHurdleSelected = new KDCheckBox();
        this.rowHurdleSelected.setName("rowHurdleSelected");
        this.rowSelectedContainer = new KDLabelContainer();
        this.rowSelectedContainer.setName("rowSelectedContainer");
        this.rowTable = new KDTable();
        this.rowTable.setName("rowTable");
        // Both tables get the same columns, so code can address either one by the same keys;
        // columns go in ITEM_COLUMNS order, giving index 0 for number up to index 6 for OBJECT.
        for (KDTable table : new KDTable[] { this.rowTable, this.columnTable }) {
            // ITEM_COLUMNS is declared below this method, but static initialisation finishes
            // before any constructor runs, so the array is filled by the time jbInit reads it.
            for (String key : ITEM_COLUMNS) table.addColumn().setKey(key);
            // OBJECT is hidden rather than left out, so each row keeps the item without showing
            // it; the lookup by key only works because the loop above has just added that column.
            table.getColumn("OBJECT").getStyleAttributes().setHided(true);
        }
        this.summaryText = new KDLabel();
        this.summaryText.setName("summaryText");
        this.columnSelectedContainer.setBoundLabelText(resHelper.getString("columnSelectedContainer.boundLabelText"));
        this.columnSelectedContainer.setBoundLabelLength(100);
        this.columnSelectedContainer.setBoundLabelUnderline(true);
        this.rowSelectedContainer.setBoundLabelText(resHelper.getString("rowSelectedContainer.boundLabelText"));
        this.rowSelectedContainer.setBoundLabelLength(100);
        this.rowSelectedContainer.setBoundLabelUnderline(true);
        this.columnHurdleSelected.setText(resHelper.getString("columnHurdleSelected.text"));
        this.rowHurdleSelected.setText(resHelper.getString("rowHurdleSelected.text"));
        this.summaryText.setText(resHelper.getString("summaryText.text"));
        this.registerBindings();
    }

    /** rowTable's and columnTable's columns: one row per parsed report item, the item itself in OBJECT. */
    private static final String[] ITEM_COLUMNS = { "number", "name", "hurdle", "parent", "level", "description", "OBJECT" };

    public void initUIContentLayout()
    {
        // The height of 467 fits both tables: the column table spans y=85 to 265, the row table
        // starts at 271 and ends at 451, leaving 16 px.
        this.setBounds(new Rectangle(10, 10, 640, 467));
        this.setLayout(null);
        columnHurdleSelected.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(columnHurdleSelected, null);
        columnSelectedContainer.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(columnSelectedContainer, null);
        prmtReportSheet.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(prmtReportSheet, null);
        rowHurdleSelected.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(rowHurdleSelected, null);
        rowSelectedContainer.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(rowSelectedContainer, null);
        summaryText.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(summaryText, null);
        // The tables span both 300 px columns: 620 px wide from x=10.
        columnTable.setBounds(new Rectangle(10, 85, 620, 180));
        this.add(columnTable, null);
        rowTable.setBounds(new Rectangle(10, 271, 620, 180));
        this.add(rowTable, null);
        this.setPreferredSize(new Dimension(640, 467));
    }

    private void registerBindings()
    {
    }

    /**
     * The base stores the object first. Null leaves editData null, and an object that is not a
     * TaxReportItemInfo throws ClassCastException after the base call.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (TaxReportItemInfo) dataObject;
    }

    /**
     * The handler is named by a string, so a renamed class is not caught by the compiler.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.structure.app.TaxReportItemBatchEditUIHandler";
    }

    /**
     * Run by ActionRowTableDelRow and empty here; ActionColumnTableDelRow calls the next hook the
     * same way for the column table.
     */
    public void actionRowTableDelRow_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionColumnTableDelRow_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Run by ActionOK and empty here; a subclass supplies the OK step.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "TaxReportItemBatchEditUI");
    }

    /**
     * Its display name comes from ActionRowTableDelRow.NAME, and it reports failures through
     * handUIException like the other two actions.
     */
    protected class ActionRowTableDelRow extends ItemAction
    {
        public ActionRowTableDelRow()
        {
            this(null);
        }

        public ActionRowTableDelRow(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionRowTableDelRow.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Checked exceptions from the hook cannot leave actionPerformed, so they are
                // handed to handUIException.
                AbstractTaxReportItemBatchEditUI.this.actionRowTableDelRow_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionColumnTableDelRow extends ItemAction
    {
        public ActionColumnTableDelRow()
        {
            this(null);
        }

        public ActionColumnTableDelRow(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionColumnTableDelRow.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Same routing as the row-table action, for the column-table hook.
                AbstractTaxReportItemBatchEditUI.this.actionColumnTableDelRow_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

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
                // Any exception thrown by the OK hook is reported here instead of reaching Swing.
                AbstractTaxReportItemBatchEditUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
