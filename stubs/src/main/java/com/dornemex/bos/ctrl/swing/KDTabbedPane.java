// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDTabbedPane.
package com.dornemex.bos.ctrl.swing;

public class KDTabbedPane extends javax.swing.JTabbedPane
{
    public KDTabbedPane() { super(); }
    private javax.swing.JToolBar buttons;
    /** Adds a button for the action (in a bar above the tabs) and returns it. */
    public KDWorkButton add(javax.swing.Action a)
    {
        if (buttons == null) { buttons = new javax.swing.JToolBar(); buttons.setFloatable(false); putClientProperty("JTabbedPane.trailingComponent", buttons); }
        KDWorkButton b = new KDWorkButton(a);
        buttons.add(b);
        return b;
    }
    public KDTabbedPane(int placement) { super(placement); }
}
