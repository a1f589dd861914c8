// Stand-in for the platform's com.dornemex.eas.framework.client.tree.ITreeBuilder.
package com.dornemex.eas.framework.client.tree;

public interface ITreeBuilder
{
    /** Fills the tree under its root. */
    void buildTree(com.dornemex.bos.ctrl.swing.KDTree tree) throws Exception;
}
