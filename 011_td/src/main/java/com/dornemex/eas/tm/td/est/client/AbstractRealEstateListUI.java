/*
 * Builds the tree-plus-table list screen for real estates on top of TreeDetailListUI. The
 * constructor runs jbInit, which sets the title and creates one labelled button, and then runs
 * initUIP. initUIContentLayout splits the inherited treeView and tblMain horizontally beneath a
 * top button bar. createNewData gives the framework an empty RealEstateInfo as the template for a
 * new record.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSplitPane;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.TreeDetailListUI;
import com.dornemex.eas.tm.td.est.RealEstateInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of RealEstateListUI (list): the controls, actions and event hooks the screen uses,
 * on top of TreeDetailListUI.
 */
public abstract class AbstractRealEstateListUI extends TreeDetailListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractRealEstateListUI.class);
    /**
     * The button is labelled from "btnGroupMoveTree.text" and shown in the north bar.
     */
    protected KDButton btnGroupMoveTree;

    public AbstractRealEstateListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The resource helper is created before setUITitle and setText, because both read their
        // strings from it.
        this.resHelper = new ResourceBundleHelper(AbstractRealEstateListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.btnGroupMoveTree = new KDButton();
        this.btnGroupMoveTree.setName("btnGroupMoveTree");
        this.btnGroupMoveTree.setText(resHelper.getString("btnGroupMoveTree.text"));
        this.registerBindings();
    }

    /**
     * The split pane fills the center of a 1013×629 area, and its divider at 240 px sets how wide
     * the tree is. The button bar takes the north edge, and FlowLayout.LEFT keeps the button at
     * its left end.
     */
    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // Wrapping tblMain in a KDScrollPane lets the table scroll inside the right-hand side;
        // treeView is added as it is.
        KDSplitPane pnlMainSplit = new KDSplitPane(KDSplitPane.HORIZONTAL_SPLIT, treeView, new KDScrollPane(tblMain));
        pnlMainSplit.setDividerLocation(240);
        this.add(pnlMainSplit, BorderLayout.CENTER);
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        // The preferred size, 150×19, decides the button's real size because FlowLayout honours
        // preferred sizes.
        btnGroupMoveTree.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(btnGroupMoveTree);
        this.add(pnlExtra, BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    /**
     * Each call creates a new, empty RealEstateInfo.
     */
    protected IObjectValue createNewData()
    {
        return new RealEstateInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.est.app.RealEstateListUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.est.client", "RealEstateListUI");
    }
}
