// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDLabel.
package com.dornemex.bos.ctrl.swing;

public class KDLabel extends javax.swing.JLabel
{
    public KDLabel() { super(); }
    public KDLabel(String text) { super(text); }
    public KDLabel(javax.swing.Icon icon) { super(icon); }
    public KDLabel(String text, int align) { super(text, align); }
}
