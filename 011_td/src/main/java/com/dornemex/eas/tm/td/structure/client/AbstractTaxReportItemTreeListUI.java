/*
 * Builds a tree-and-table list screen: the inherited treeView sits left of a scrollable tblMain in
 * a horizontal split, and a strip of four filter controls, two combos and two prompts, runs along
 * the top. jbInit only creates and names these controls, and initUIContentLayout arranges them.
 * Data access goes through the remote interface returned by getBizInterface, and new records start
 * as an empty TaxReportItemInfo.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSplitPane;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.TreeListUI;
import com.dornemex.eas.framework.client.tree.ITreeBuilder;
import com.dornemex.eas.tm.td.structure.TaxReportItemFactory;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxReportItemTreeListUI (list): the controls, actions and event hooks the screen uses,
 * on top of TreeListUI.
 */
public abstract class AbstractTaxReportItemTreeListUI extends TreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReportItemTreeListUI.class);
    protected KDComboBox comboItemDimension;
    protected KDComboBox comboRecordType;
    protected KDBizPromptBox prmtReportSheet;
    protected KDBizPromptBox prmtTaxType;
    protected ITreeBuilder treeBuilder;

    public AbstractTaxReportItemTreeListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxReportItemTreeListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // No items are added to either combo box in this class, and neither prompt is given a
        // query.
        this.comboItemDimension = new KDComboBox();
        this.comboItemDimension.setName("comboItemDimension");
        this.comboRecordType = new KDComboBox();
        this.comboRecordType.setName("comboRecordType");
        this.prmtReportSheet = new KDBizPromptBox();
        this.prmtReportSheet.setName("prmtReportSheet");
        this.prmtTaxType = new KDBizPromptBox();
        this.prmtTaxType.setName("prmtTaxType");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // The divider starts 240 pixels from the left, giving the tree that width at first; the
        // table takes the rest of the 1013-pixel width.
        KDSplitPane pnlMainSplit = new KDSplitPane(KDSplitPane.HORIZONTAL_SPLIT, treeView, new KDScrollPane(tblMain));
        pnlMainSplit.setDividerLocation(240);
        this.add(pnlMainSplit, BorderLayout.CENTER);
        KDPanel pnlExtra = new KDPanel();
        // A left-aligned FlowLayout packs the four 150 by 19 controls from the left edge and wraps
        // them onto a new row if the window is narrower than they need.
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        comboItemDimension.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(comboItemDimension);
        comboRecordType.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(comboRecordType);
        prmtReportSheet.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(prmtReportSheet);
        prmtTaxType.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(prmtTaxType);
        // In the NORTH slot the filter strip keeps its preferred height, while the split pane in
        // CENTER takes all remaining space.
        this.add(pnlExtra, BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    /**
     * Returns the TaxReportItemFactory remote instance as the ICoreBase the TreeListUI base asks
     * for; any exception from the factory propagates to the caller.
     */
    protected ICoreBase getBizInterface() throws Exception
    {
        return TaxReportItemFactory.getRemoteInstance();
    }

    /**
     * Returns a new, empty TaxReportItemInfo on each call.
     */
    protected IObjectValue createNewData()
    {
        return new TaxReportItemInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.structure.app.TaxReportItemTreeListUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "TaxReportItemTreeListUI");
    }
}
