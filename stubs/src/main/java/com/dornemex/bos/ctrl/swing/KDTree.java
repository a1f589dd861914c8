// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDTree.
package com.dornemex.bos.ctrl.swing;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel;

public class KDTree extends javax.swing.JTree
{
/** A tree over a KingdeeTreeModel (starts with an empty root). */
    public KDTree() { super(new KingdeeTreeModel(new DefaultKingdeeTreeNode("root"))); }
    public KDTree(javax.swing.tree.TreeModel model) { super(model); }
    public KDTree(TreeNode root) { super(root); }

    private DefaultTreeModel treeModel()
    {
        if (!(getModel() instanceof DefaultTreeModel)) setModel(new KingdeeTreeModel((TreeNode) getModel().getRoot()));
        return (DefaultTreeModel) getModel();
    }
    public void addNodeInto(MutableTreeNode child, MutableTreeNode parent) { treeModel().insertNodeInto(child, parent, parent.getChildCount()); }
    public void insertNodeInto(MutableTreeNode child, MutableTreeNode parent, int index) { treeModel().insertNodeInto(child, parent, index); }
    public void removeNodeFromParent(MutableTreeNode node) { treeModel().removeNodeFromParent(node); }
    public void setSelectionNode(TreeNode node)
    {
        TreePath p = new TreePath(treeModel().getPathToRoot(node));
        setSelectionPath(p);
        scrollPathToVisible(p);
    }
    private final javax.swing.JPopupMenu popupMenu = new javax.swing.JPopupMenu();
    public javax.swing.JPopupMenu getPopupMenu() { return popupMenu; }
    public void setShowPopMenuDefaultItem(boolean b) { }
    private boolean showCheckBox, syncChecked;
    /** A check box before each node (its DefaultKingdeeTreeNode check mark); a click on it checks or unchecks the node. */
    public void setShowCheckBox(boolean b)
    {
        if (b && !showCheckBox) {
            final javax.swing.tree.TreeCellRenderer r = getCellRenderer();
            setCellRenderer((tree, value, sel, exp, leaf, row, focus) -> {
                java.awt.Component c = r.getTreeCellRendererComponent(tree, value, sel, exp, leaf, row, focus);
                if (!(value instanceof DefaultKingdeeTreeNode)) return c;
                javax.swing.JPanel p = new javax.swing.JPanel(new java.awt.BorderLayout());
                javax.swing.JCheckBox box = new javax.swing.JCheckBox((String) null, ((DefaultKingdeeTreeNode) value).isChecked());
                p.setOpaque(false);
                box.setOpaque(false);
                p.add(box, java.awt.BorderLayout.WEST);
                p.add(c, java.awt.BorderLayout.CENTER);
                return p;
            });
            addMouseListener(new java.awt.event.MouseAdapter() {
                public void mousePressed(java.awt.event.MouseEvent e)
                {
                    TreePath path = getPathForLocation(e.getX(), e.getY());
                    if (path == null || !(path.getLastPathComponent() instanceof DefaultKingdeeTreeNode)
                        || e.getX() > getPathBounds(path).x + new javax.swing.JCheckBox().getPreferredSize().width) return;
                    check((DefaultKingdeeTreeNode) path.getLastPathComponent(), !((DefaultKingdeeTreeNode) path.getLastPathComponent()).isChecked());
                    repaint();
                }
            });
        }
        showCheckBox = b;
    }
    /** Checking a node checks the nodes under it as well. */
    public void setSyncChecked(boolean b) { syncChecked = b; }
    private void check(DefaultKingdeeTreeNode n, boolean b)
    {
        n.setChecked(b);
        if (syncChecked) for (int i = 0; i < n.getChildCount(); i++) if (n.getChildAt(i) instanceof DefaultKingdeeTreeNode) check((DefaultKingdeeTreeNode) n.getChildAt(i), b);
    }
    public javax.swing.JPanel getControlPane() { return new javax.swing.JPanel(); }
    public void addTreeNodeStateChangeListener(com.dornemex.bos.ctrl.swing.event.TreeNodeStateChangeListener l) { listenerList.add(com.dornemex.bos.ctrl.swing.event.TreeNodeStateChangeListener.class, l); }
    /** Right clicks show the tree's popup menu after telling l. */
    public void addTreePopupMenu(final com.dornemex.bos.ctrl.swing.event.TreePopupMenuListener l)
    {
        addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent e)
            {
                if (!e.isPopupTrigger()) return;
                boolean show = l.popMenu(new com.dornemex.bos.ctrl.swing.event.TreePopupMenuEvent(KDTree.this));
                if (show && popupMenu.getComponentCount() > 0) popupMenu.show(KDTree.this, e.getX(), e.getY());
            }
        });
    }
    public void removeAllChildrenFromParent(MutableTreeNode parent)
    {
        while (parent.getChildCount() > 0) treeModel().removeNodeFromParent((MutableTreeNode) parent.getChildAt(0));
    }
    public TreeNode getSelectedTreeNode() { Object o = getLastSelectedPathComponent(); return o instanceof TreeNode ? (TreeNode) o : null; }
    /** Expands every node above the given depth (0: only the root). */
    public void expandOnLevel(int level)
    {
        Object root = getModel().getRoot();
        if (root instanceof DefaultMutableTreeNode) expand((DefaultMutableTreeNode) root, level);
    }
    private void expand(DefaultMutableTreeNode n, int level)
    {
        if (n.getLevel() > level) return;
        expandPath(new TreePath(n.getPath()));
        for (int i = 0; i < n.getChildCount(); i++) if (n.getChildAt(i) instanceof DefaultMutableTreeNode) expand((DefaultMutableTreeNode) n.getChildAt(i), level);
    }
    public void expandAllNodes(boolean expand, TreeNode node)
    {
        if (!(node instanceof DefaultMutableTreeNode)) return;
        DefaultMutableTreeNode n = (DefaultMutableTreeNode) node;
        for (int i = 0; i < n.getChildCount(); i++) expandAllNodes(expand, n.getChildAt(i));
        TreePath p = new TreePath(n.getPath());
        if (expand) expandPath(p); else collapsePath(p);
    }
}
