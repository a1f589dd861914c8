// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDMenuBar.
package com.dornemex.bos.ctrl.swing;

public class KDMenuBar extends javax.swing.JMenuBar
{
    public KDMenuBar() { super(); }
}
