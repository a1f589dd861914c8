/*
 * Builds the screen for changing product tax rates. The constructor runs jbInit and then initUIP.
 * jbInit creates the "actionAddByTaxRate" action, the three tables and txtSuffix, and gives
 * kDTable one column and one head-row cell per entry in KDTABLE_COLUMNS. initUIContentLayout
 * places kDTable and txtSuffix in a top grid and the other two tables on tabs, so it relies on
 * jbInit having already created them. A click on the action reaches
 * ActionAddByTaxRate.actionPerformed, which forwards it to actionAddByTaxRate_actionPerformed and
 * hands any exception to handUIException.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.apache.log4j.Logger;

public abstract class AbstractProductTaxRateUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractProductTaxRateUI.class);
    protected com.dornemex.bos.ctrl.kdf.table.KDTable kDTable;
    protected KDTable kdtSelectBlock;
    protected KDTable table;
    protected KDTextField txtSuffix;
    protected ActionAddByTaxRate actionAddByTaxRate = null;

    public AbstractProductTaxRateUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be set first, because the title and ActionAddByTaxRate's constructor both
        // read their strings from it.
        this.resHelper = new ResourceBundleHelper(AbstractProductTaxRateUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionAddByTaxRate = new ActionAddByTaxRate(this);
        // Registered under the string key "actionAddByTaxRate", which is how the action manager
        // finds this action.
        getActionManager().registerAction("actionAddByTaxRate", actionAddByTaxRate);
        this.kDTable = new com.dornemex.bos.ctrl.kdf.table.KDTable();
        this.kDTable.setName("kDTable");
        this.kdtSelectBlock = new KDTable();
        this.kdtSelectBlock.setName("kdtSelectBlock");
        this.table = new KDTable();
        this.table.setName("table");
        this.txtSuffix = new KDTextField();
        this.txtSuffix.setName("txtSuffix");
        // Columns are keyed in array order, so column i and head cell i line up: cell 0 shows
        // "oldTaxRate" and cell 1 shows "newTaxRate".
        for (String key : KDTABLE_COLUMNS) this.kDTable.addColumn().setKey(key);
        com.dornemex.bos.ctrl.kdf.table.IRow kDTableHead = this.kDTable.addHeadRow();
        for (int i = 0; i < KDTABLE_COLUMNS.length; i++) kDTableHead.getCell(i).setValue(KDTABLE_COLUMNS[i]);
        registerBindings();
    }

    /** kDTable's columns (with a head row of the keys): the old and the new tax rate. */
    private static final String[] KDTABLE_COLUMNS = {
        "oldTaxRate", "newTaxRate" };

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Zero rows lets the grid grow as needed, with three slots per row and 8 by 4 pixel gaps;
        // kDTable and txtSuffix take the first two slots.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(kDTable);
        head.add(txtSuffix);
        this.add(head, java.awt.BorderLayout.NORTH);
        javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane();
        tabs.addTab("kdtSelectBlock", new javax.swing.JScrollPane(kdtSelectBlock));
        tabs.addTab("table", new javax.swing.JScrollPane(table));
        this.add(tabs, java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // The handler class is named by a plain string, so renaming it is not caught at compile
        // time.
        return "com.dornemex.eas.tm.im.basedata.app.ProductTaxRateUIHandler";
    }

    protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception
    {
        
    }

    /**
     * Has no body at this level; ActionAddByTaxRate routes every click here, so the behaviour
     * comes from an override.
     */
    public void actionAddByTaxRate_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "ProductTaxRateUI");
    }

    protected class ActionAddByTaxRate extends ItemAction
    {
        public ActionAddByTaxRate()
        {
            // Chains to the main constructor with a null owning UI.
            this(null);
        }

        public ActionAddByTaxRate(IUIObject uiObject)
        {
            super(uiObject);
            // resHelper is the outer UI's field, so this constructor relies on jbInit having set
            // it.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAddByTaxRate.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Any exception from the handler is caught here and passed to handUIException, so it
            // does not propagate out of actionPerformed.
            try {
                AbstractProductTaxRateUI.this.actionAddByTaxRate_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
