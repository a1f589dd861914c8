// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDPanel.
package com.dornemex.bos.ctrl.swing;

public class KDPanel extends javax.swing.JPanel
{
    public KDPanel() { super(); }
    public KDPanel(java.awt.LayoutManager layout) { super(layout); }
    public void addChangeListener(javax.swing.event.ChangeListener l) { listenerList.add(javax.swing.event.ChangeListener.class, l); }
    public void removeChangeListener(javax.swing.event.ChangeListener l) { listenerList.remove(javax.swing.event.ChangeListener.class, l); }
}
