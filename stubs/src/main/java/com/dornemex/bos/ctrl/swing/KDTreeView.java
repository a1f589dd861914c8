// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDTreeView.
package com.dornemex.bos.ctrl.swing;

public class KDTreeView extends javax.swing.JScrollPane
{
/** A scroll pane showing a tree, with a control panel of the screen's buttons above it. */
    private KDTree tree;
    /** The control panel: the screen's own buttons; the platform's built-in items are not modelled, so removing
     *  one of those (an index past the screen's own) leaves the panel as it is. It shows above the tree (the
     *  scroll pane's column header) while it holds a button and is not hidden. */
    private final KDPanel controlPane = new KDPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 2, 2)) {
        protected void addImpl(java.awt.Component c, Object constraints, int index)
        {
            super.addImpl(c, constraints, index);
            layoutControlPane();
        }
        public void remove(int index)
        {
            if (index < getComponentCount()) super.remove(index);
            layoutControlPane();
        }
    };
    private boolean showButton, showControlPanel = true;
    private void layoutControlPane()
    {
        if (showControlPanel && controlPane.getComponentCount() > 0) {
            if (getColumnHeader() == null || getColumnHeader().getView() != controlPane) setColumnHeaderView(controlPane);
        } else setColumnHeader(null);
    }
    public KDTreeView() { super(); }
    public KDTreeView(KDTree tree) { super(); setTree(tree); }
    public KDTree getTree() { return tree; }
    public void setTree(KDTree tree) { this.tree = tree; setViewportView(tree); }
    public KDPanel getControlPane() { return controlPane; }
    public void setShowButton(boolean b) { showButton = b; }
    public void setShowControlPanel(boolean b) { showControlPanel = b; layoutControlPane(); }
}
