// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDSplitPane.
package com.dornemex.bos.ctrl.swing;

public class KDSplitPane extends javax.swing.JSplitPane
{
    public KDSplitPane() { super(); }
    public KDSplitPane(int orientation) { super(orientation); }
    public KDSplitPane(int orientation, java.awt.Component a, java.awt.Component b) { super(orientation, a, b); }
}
