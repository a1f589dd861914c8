// Stand-in for the platform's com.dornemex.eas.framework.client.TreeListUI.
package com.dornemex.eas.framework.client;

import javax.swing.event.TreeSelectionEvent;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.KDTreeView;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.client.tree.KDTreeNode;

public class TreeListUI extends ListUI
{
/** A list screen with a tree (treeMain) of the grouping objects on the left. */
    protected KDTree treeMain = new KDTree();
    protected KDTreeView treeView = new KDTreeView();

    public TreeListUI() throws Exception
    {
        super();
        treeMain.setName("treeMain");
        treeView.setTree(treeMain);
        treeMain.addTreeSelectionListener(e -> { try { treeMain_valueChanged(e); } catch (Exception ex) { handUIException(ex); } });
    }

    public void onLoad() throws Exception
    {
        initTree();
        super.onLoad();
    }

    /** The default layout: the tree on the left of tblMain (a screen's own layout replaces it). */
    public void initUIContentLayout()
    {
        if (getComponentCount() > 0) return;
        setLayout(new java.awt.BorderLayout());
        javax.swing.JSplitPane split = new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT, new javax.swing.JScrollPane(treeMain), new javax.swing.JScrollPane(tblMain));
        split.setDividerLocation(220);
        add(split, java.awt.BorderLayout.CENTER);
    }

    protected String getRootName() { return "root"; }
    private boolean includeAllChildren;
    protected boolean isIncludeAllChildren() { return includeAllChildren; }
    protected void setIncludeAllChildren(boolean b) { includeAllChildren = b; }
    protected void initPopmenu() { }
    protected Object getRootObject() { return getRootName(); }
    protected ITreeBase getTreeInterface() throws Exception { return null; }
    protected com.dornemex.eas.framework.client.tree.ILNTreeNodeCtrl getLNTreeNodeCtrl() throws Exception { return new com.dornemex.eas.framework.client.tree.DefaultLNTreeNodeCtrl(getTreeInterface()); }
    protected int getTreeInitialLevel() { return 1; }
    protected int getTreeExpandLevel() { return 1; }
    /** The tree's filter: an empty one (screens merge their own items into it). */
    protected com.dornemex.bos.metadata.entity.FilterInfo getDefaultFilterForTree() { return new com.dornemex.bos.metadata.entity.FilterInfo(); }
    protected com.dornemex.bos.metadata.entity.SelectorItemCollection getSelectorForTree() { return null; }
    protected void treeMain_valueChanged(TreeSelectionEvent e) throws Exception { refreshList(); }
    public KDTreeNode getSelectedTreeNode()
    {
        Object o = treeMain.getLastSelectedPathComponent();
        return o instanceof KDTreeNode ? (KDTreeNode) o : null;
    }

    /** Builds the tree from getLNTreeNodeCtrl(): each object under its "parent"; without a root name the tree has no
     *  root node of its own (see TreeBuilderFactory). */
    protected void initTree() throws Exception
    {
        KDTreeNode root = getRootName() == null ? null : new KDTreeNode(getRootObject());
        if (root != null) root.setText(getRootName());
        treeMain.setModel(new com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel(root));
        if (getTreeInterface() == null) return;
        com.dornemex.eas.framework.client.tree.TreeBuilderFactory.createTreeBuilder(getLNTreeNodeCtrl(), getTreeInitialLevel(), getTreeExpandLevel(), getDefaultFilterForTree(), getSelectorForTree()).buildTree(treeMain);
    }
    /** Aborts the action when no tree node is selected. */
    protected void checkTreeNodeSelected(java.awt.event.ActionEvent e)
    {
        if (treeMain.getLastSelectedPathComponent() == null) {
            com.dornemex.eas.util.client.MsgBox.showWarning(this, "Please select a node of the tree first.");
            com.dornemex.eas.util.SysUtil.abort();
        }
    }
    /** Selects the first node under the root when none is selected (and so shows its rows). */
    protected void SelectNode() throws Exception
    {
        if (treeMain.getLastSelectedPathComponent() == null && treeMain.getRowCount() > 0) treeMain.setSelectionRow(treeMain.getRowCount() > 1 ? 1 : 0);
    }
    /** Sets up the buttons acting on the tree's groups (none in the base). */
    protected void initGroupButton() { }
}
