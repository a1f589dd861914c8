// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDWorkButton.
package com.dornemex.bos.ctrl.swing;

public class KDWorkButton extends KDButton
{
    public KDWorkButton() { super(); }
    public KDWorkButton(String text) { super(text); }
    public KDWorkButton(javax.swing.Action a) { super(a); }
    public KDWorkButton(String text, javax.swing.Icon icon) { super(text, icon); }
    public void setAutoToolTipText(boolean b) { }
    public void setFactType(int t) { }
}
