// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDTextAreaCtrl.
package com.dornemex.bos.ctrl.swing;

public class KDTextAreaCtrl extends javax.swing.JTextArea
{
    public KDTextAreaCtrl() { super(); }
    public javax.swing.JTextArea getTextComponent() { return this; }
}
