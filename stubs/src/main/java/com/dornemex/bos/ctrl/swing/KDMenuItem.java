// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDMenuItem.
package com.dornemex.bos.ctrl.swing;

public class KDMenuItem extends javax.swing.JMenuItem
{
    public KDMenuItem() { super(); }
    public KDMenuItem(String text) { super(text); }
    public KDMenuItem(javax.swing.Action a) { super(a); }
    public KDMenuItem(String text, javax.swing.Icon icon) { super(text, icon); }
    public void setCustomAction(javax.swing.Action a) { setAction(a); }
}
