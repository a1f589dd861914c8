// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDPasswordField.
package com.dornemex.bos.ctrl.swing;

public class KDPasswordField extends javax.swing.JPasswordField
{
    public KDPasswordField() { super(); }
    public void setMaxLength(int n) { }
}
