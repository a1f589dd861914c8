// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDStatusBar.
package com.dornemex.bos.ctrl.swing;

public class KDStatusBar extends javax.swing.JPanel
{
    public KDStatusBar() { super(); }
}
