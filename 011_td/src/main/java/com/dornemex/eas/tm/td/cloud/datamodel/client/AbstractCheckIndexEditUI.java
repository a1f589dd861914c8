/*
 * Builds the check index edit form on top of CheckBaseEditUI. The constructor runs the superclass
 * constructor, then jbInit, which creates and names every control and the range entry table, and
 * then initUIP. initUIContentLayout puts all of these controls into one extra left-aligned flow
 * panel. That panel goes at the top when the inherited layout is a BorderLayout, and below the
 * current bounds otherwise. setDataObject keeps a typed reference to the loaded object in
 * editData.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of CheckIndexEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of CheckBaseEditUI.
 */
public abstract class AbstractCheckIndexEditUI extends CheckBaseEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckIndexEditUI.class);
    protected KDComboBox comboOperateSymbol;
    protected KDComboBox comboRangeType;
    protected KDTable kdtRangeEntry;
    protected KDBizPromptBox prmtIndexType;
    protected KDBizPromptBox prmtTaxType;
    protected KDTabbedPane tableContainer;
    protected KDTextField txtDescription;
    protected KDTextField txtLFormula;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDTextField txtRFormula;
    /**
     * Typed reference to the same object given to setDataObject. It is null until the first call
     * and is replaced on every later call.
     */
    protected com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo editData = null;

    /**
     * jbInit runs before initUIP, so every control already exists when initUIP runs.
     */
    public AbstractCheckIndexEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Replaces the resHelper set by the superclass, so later lookups on this screen read the
        // bundle named after this class.
        this.resHelper = new ResourceBundleHelper(AbstractCheckIndexEditUI.class.getName());
        this.comboOperateSymbol = new KDComboBox();
        this.comboOperateSymbol.setName("comboOperateSymbol");
        this.comboRangeType = new KDComboBox();
        this.comboRangeType.setName("comboRangeType");
        this.kdtRangeEntry = new KDTable();
        this.kdtRangeEntry.setName("kdtRangeEntry");
        // the table's columns (keys the screen reads and writes) under one head row
        for (String key : "range|prompt|riskLevel".split("\\|")) this.kdtRangeEntry.addColumn().setKey(key);
        // The head row is added only after the columns exist, so it covers all three keyed
        // columns.
        this.kdtRangeEntry.addHeadRow();
        this.prmtIndexType = new KDBizPromptBox();
        this.prmtIndexType.setName("prmtIndexType");
        this.prmtTaxType = new KDBizPromptBox();
        this.prmtTaxType.setName("prmtTaxType");
        this.tableContainer = new KDTabbedPane();
        this.tableContainer.setName("tableContainer");
        this.txtDescription = new KDTextField();
        this.txtDescription.setName("txtDescription");
        this.txtLFormula = new KDTextField();
        this.txtLFormula.setName("txtLFormula");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtRFormula = new KDTextField();
        this.txtRFormula.setName("txtRFormula");
        this.registerBindings();
    }

    /**
     * The superclass layout runs first, so the extra panel is added to a container that already
     * holds the base controls.
     */
    public void initUIContentLayout()
    {
        super.initUIContentLayout();
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Every control gets the same 150×19 preferred size, so FlowLayout gives each the same
        // slot and wraps them across rows by the panel's width.
        comboOperateSymbol.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(comboOperateSymbol);
        comboRangeType.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(comboRangeType);
        prmtIndexType.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(prmtIndexType);
        prmtTaxType.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(prmtTaxType);
        txtDescription.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(txtDescription);
        txtLFormula.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(txtLFormula);
        txtName.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(txtName);
        txtNumber.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(txtNumber);
        txtRFormula.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(txtRFormula);
        // The table is added only inside this 600×200 scroll pane, so its rows scroll within that
        // view rather than stretching the panel.
        KDScrollPane kdtRangeEntryView = new KDScrollPane(kdtRangeEntry);
        kdtRangeEntryView.setPreferredSize(new Dimension(600, 200));
        pnlExtra.add(kdtRangeEntryView);
        tableContainer.setPreferredSize(new Dimension(600, 200));
        pnlExtra.add(tableContainer);
        // BorderLayout keeps one component per region, so adding the panel at NORTH takes the
        // place of anything already there.
        if (this.getLayout() instanceof BorderLayout) {
            this.add(pnlExtra, BorderLayout.NORTH);
        } else {
            // Without a BorderLayout the panel is placed under the current content and the form
            // grows to fit. For example, bounds 500×420 give the panel (0, 420, 640, 572) and make
            // the form 640 wide and 992 tall.
            Rectangle r = this.getBounds();
            pnlExtra.setBounds(new Rectangle(0, r.height, Math.max(r.width, 640), 572));
            this.add(pnlExtra);
            this.setBounds(new Rectangle(r.x, r.y, Math.max(r.width, 640), r.height + 572));
        }
    }

    private void registerBindings()
    {
    }

    /**
     * The superclass stores the object before the cast. An object that is not a CheckIndexInfo is
     * therefore already taken by the base class when the cast throws ClassCastException.
     */
    public void setDataObject(com.dornemex.bos.dao.IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo) dataObject;
    }

    /**
     * The handler is named by a string that the compiler does not check, so renaming that class
     * needs this literal changed too.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckIndexEditUIHandler";
    }

    /**
     * The package and UI name here form the metadata key. They must match the screen's metadata
     * entry.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckIndexEditUI");
    }
}
