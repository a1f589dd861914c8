// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDPopupMenu.
package com.dornemex.bos.ctrl.swing;

public class KDPopupMenu extends javax.swing.JPopupMenu
{
    public KDPopupMenu() { super(); }
}
