// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDScrollBar.
package com.dornemex.bos.ctrl.swing;

public class KDScrollBar extends javax.swing.JScrollBar
{
    public KDScrollBar() { super(); }
    public KDScrollBar(int orientation) { super(orientation); }
}
