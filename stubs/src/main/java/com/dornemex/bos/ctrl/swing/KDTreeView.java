// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDTreeView.
package com.dornemex.bos.ctrl.swing;

public class KDTreeView extends javax.swing.JScrollPane
{
/** A scroll pane showing a tree, with an optional (here empty) control panel. */
    private KDTree tree;
    private final KDPanel controlPane = new KDPanel();
    private boolean showButton, showControlPanel;
    public KDTreeView() { super(); }
    public KDTreeView(KDTree tree) { super(); setTree(tree); }
    public KDTree getTree() { return tree; }
    public void setTree(KDTree tree) { this.tree = tree; setViewportView(tree); }
    public KDPanel getControlPane() { return controlPane; }
    public void setShowButton(boolean b) { showButton = b; }
    public void setShowControlPanel(boolean b) { showControlPanel = b; }
}
