// Stand-in for the platform's com.dornemex.bos.ctrl.swing.event.TreeWillExpandAdapter.
package com.dornemex.bos.ctrl.swing.event;

public class TreeWillExpandAdapter implements javax.swing.event.TreeWillExpandListener
{
    public void treeWillExpand(javax.swing.event.TreeExpansionEvent e) throws javax.swing.tree.ExpandVetoException { }
    public void treeWillCollapse(javax.swing.event.TreeExpansionEvent e) throws javax.swing.tree.ExpandVetoException { }
}
