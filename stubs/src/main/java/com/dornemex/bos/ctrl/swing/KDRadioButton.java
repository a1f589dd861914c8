// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDRadioButton.
package com.dornemex.bos.ctrl.swing;

public class KDRadioButton extends javax.swing.JRadioButton
{
    public KDRadioButton() { super(); }
    public KDRadioButton(String text) { super(text); }
    public KDRadioButton(String text, boolean selected) { super(text, selected); }
}
