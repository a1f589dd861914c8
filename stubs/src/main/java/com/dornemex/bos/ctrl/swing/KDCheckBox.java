// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDCheckBox.
package com.dornemex.bos.ctrl.swing;

public class KDCheckBox extends javax.swing.JCheckBox
{
    public KDCheckBox() { super(); }
    public void setEditable(boolean b) { setEnabled(b); }
    public KDCheckBox(String text) { super(text); }
    public KDCheckBox(String text, boolean selected) { super(text, selected); }
}
