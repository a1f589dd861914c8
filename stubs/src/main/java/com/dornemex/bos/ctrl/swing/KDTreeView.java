// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDTreeView.
package com.dornemex.bos.ctrl.swing;

public class KDTreeView extends javax.swing.JScrollPane
{
/** A scroll pane showing a tree, with an optional (here empty) control panel. */
    private KDTree tree;
    /** The control panel: the screen's own buttons; the platform's built-in items are not modelled, so removing
     *  one of those (an index past the screen's own) leaves the panel as it is. */
    private final KDPanel controlPane = new KDPanel() {
        public void remove(int index)
        {
            if (index < getComponentCount()) super.remove(index);
        }
    };
    private boolean showButton, showControlPanel;
    public KDTreeView() { super(); }
    public KDTreeView(KDTree tree) { super(); setTree(tree); }
    public KDTree getTree() { return tree; }
    public void setTree(KDTree tree) { this.tree = tree; setViewportView(tree); }
    public KDPanel getControlPane() { return controlPane; }
    public void setShowButton(boolean b) { showButton = b; }
    public void setShowControlPanel(boolean b) { showControlPanel = b; }
}
