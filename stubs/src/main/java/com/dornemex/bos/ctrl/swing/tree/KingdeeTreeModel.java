// Stand-in for the platform's com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel.
package com.dornemex.bos.ctrl.swing.tree;

public class KingdeeTreeModel extends javax.swing.tree.DefaultTreeModel
{
    public KingdeeTreeModel(javax.swing.tree.TreeNode root) { super(root); }
    public KingdeeTreeModel(javax.swing.tree.TreeNode root, boolean asksAllowsChildren) { super(root, asksAllowsChildren); }
}
