// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDContainer.
package com.dornemex.bos.ctrl.swing;

public class KDContainer extends javax.swing.JPanel
{
    public KDContainer() { super(); }
    public java.awt.Container getContentPane() { return this; }
    private final java.util.List<KDWorkButton> titleButtons = new java.util.ArrayList<KDWorkButton>();
    /** A button of the container's title bar for the action (kept with the container; the stand-in draws no title bar). */
    public KDWorkButton add(javax.swing.Action action)
    {
        KDWorkButton b = new KDWorkButton(action);
        titleButtons.add(b);
        return b;
    }
    public java.util.List<KDWorkButton> getTitleButtons() { return titleButtons; }
}
