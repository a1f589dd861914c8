// Stand-in for the platform's com.dornemex.bos.ctrl.analysis.web.solution.BISolution.
package com.dornemex.bos.ctrl.analysis.web.solution;

public class BISolution
{
    private final java.io.File base;
    private final String root;

    public BISolution(java.io.File base, String root)
    {
        this.base = base;
        this.root = root;
    }
    /** The subject folders and report files as a tree; the root node is named by the root folder. */
    public javax.swing.tree.TreeModel getReportsTree()
    {
        javax.swing.tree.DefaultMutableTreeNode top = new javax.swing.tree.DefaultMutableTreeNode(root);
        add(top, new java.io.File(base, root));
        return new javax.swing.tree.DefaultTreeModel(top);
    }
    private static void add(javax.swing.tree.DefaultMutableTreeNode node, java.io.File dir)
    {
        java.io.File[] files = dir.listFiles();
        if (files == null) return;
        java.util.Arrays.sort(files);
        for (java.io.File f : files) {
            javax.swing.tree.DefaultMutableTreeNode child = new javax.swing.tree.DefaultMutableTreeNode(f.getName());
            node.add(child);
            if (f.isDirectory()) add(child, f);
        }
    }
}
