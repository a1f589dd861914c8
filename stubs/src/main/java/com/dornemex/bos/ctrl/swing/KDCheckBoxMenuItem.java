// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDCheckBoxMenuItem.
package com.dornemex.bos.ctrl.swing;

public class KDCheckBoxMenuItem extends javax.swing.JCheckBoxMenuItem
{
    public KDCheckBoxMenuItem() { super(); }
    public KDCheckBoxMenuItem(String text) { super(text); }
}
