// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDMenu.
package com.dornemex.bos.ctrl.swing;

public class KDMenu extends javax.swing.JMenu
{
    public KDMenu() { super(); }
    public KDMenu(String text) { super(text); }
}
