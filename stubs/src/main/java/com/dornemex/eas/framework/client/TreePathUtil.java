// Stand-in for the platform's com.dornemex.eas.framework.client.TreePathUtil.
package com.dornemex.eas.framework.client;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class TreePathUtil
{
/** Finding a node again after a tree was rebuilt. */
    /** The path in the (new) model whose nodes show the same texts as the old path, as far as it matches. */
    public static TreePath getNewTreePath(com.dornemex.bos.ctrl.swing.KDTree tree, TreeModel model, TreePath oldPath)
    {
        if (oldPath == null || !(model.getRoot() instanceof TreeNode)) return null;
        TreeNode cur = (TreeNode) model.getRoot();
        TreePath path = new TreePath(cur);
        for (int i = 1; i < oldPath.getPathCount(); i++) {
            String want = String.valueOf(oldPath.getPathComponent(i));
            TreeNode next = null;
            for (int k = 0; k < cur.getChildCount() && next == null; k++) if (String.valueOf(cur.getChildAt(k)).equals(want)) next = cur.getChildAt(k);
            if (next == null) break;
            path = path.pathByAddingChild(next);
            cur = next;
        }
        return path;
    }
}
