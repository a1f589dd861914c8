// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDOptionPane.
package com.dornemex.bos.ctrl.swing;

public class KDOptionPane extends javax.swing.JOptionPane
{
    public KDOptionPane() { super(); }
    /** Shows the message; where there is no display (headless run) the message goes to the console instead. */
    public static void showMessageDialog(java.awt.Component parent, Object message) throws java.awt.HeadlessException
    {
        if (java.awt.GraphicsEnvironment.isHeadless()) System.err.println("[message] " + message);
        else javax.swing.JOptionPane.showMessageDialog(parent, message);
    }
}
