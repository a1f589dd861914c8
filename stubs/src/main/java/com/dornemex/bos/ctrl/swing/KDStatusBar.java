// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDStatusBar.
package com.dornemex.bos.ctrl.swing;

public class KDStatusBar extends javax.swing.JPanel
{
    public KDStatusBar() { super(); }
    private final KDLabel msgLabel = new KDLabel();
    { setLayout(new java.awt.BorderLayout()); add(msgLabel, java.awt.BorderLayout.CENTER); }
    /** The label showing the bar's message. */
    public KDLabel getMsgLabel() { return msgLabel; }
}
