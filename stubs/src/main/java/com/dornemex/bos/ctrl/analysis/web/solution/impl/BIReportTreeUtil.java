// Stand-in for the platform's com.dornemex.bos.ctrl.analysis.web.solution.impl.BIReportTreeUtil.
package com.dornemex.bos.ctrl.analysis.web.solution.impl;

public class BIReportTreeUtil
{
    /** Name of the subject (first level below the root) the node lies in; the node's own name at that level. */
    public static String getSubjectName(javax.swing.tree.DefaultMutableTreeNode node)
    {
        javax.swing.tree.TreeNode[] path = node.getPath();
        return path.length > 1 ? String.valueOf(((javax.swing.tree.DefaultMutableTreeNode) path[1]).getUserObject()) : "";
    }
    /** Path of the node below the root, segments joined by "/". */
    public static String getReportPath(javax.swing.tree.DefaultMutableTreeNode node)
    {
        StringBuilder sb = new StringBuilder();
        javax.swing.tree.TreeNode[] path = node.getPath();
        for (int i = 1; i < path.length; i++) {
            sb.append(i > 1 ? "/" : "").append(((javax.swing.tree.DefaultMutableTreeNode) path[i]).getUserObject());
        }
        return sb.toString();
    }
}
