// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDEditorPane.
package com.dornemex.bos.ctrl.swing;

public class KDEditorPane extends javax.swing.JEditorPane
{
    public KDEditorPane() { super(); }
}
