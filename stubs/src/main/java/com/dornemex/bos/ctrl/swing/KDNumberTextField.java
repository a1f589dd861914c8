// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDNumberTextField.
package com.dornemex.bos.ctrl.swing;

public class KDNumberTextField extends KDFormattedTextField
{
    public KDNumberTextField() { super(); }
}
