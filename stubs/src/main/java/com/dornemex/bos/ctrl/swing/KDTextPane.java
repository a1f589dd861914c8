// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDTextPane.
package com.dornemex.bos.ctrl.swing;

public class KDTextPane extends javax.swing.JTextPane
{
    public KDTextPane() { super(); }
}
