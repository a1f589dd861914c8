// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDScrollPane.
package com.dornemex.bos.ctrl.swing;

public class KDScrollPane extends javax.swing.JScrollPane
{
    public KDScrollPane() { super(); }
    public KDScrollPane(java.awt.Component view) { super(view); }
    public KDScrollPane(java.awt.Component view, int v, int h) { super(view, v, h); }
}
