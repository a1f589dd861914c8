// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDSeparator.
package com.dornemex.bos.ctrl.swing;

public class KDSeparator extends javax.swing.JSeparator
{
    public KDSeparator() { super(); }
    public KDSeparator(int orientation) { super(orientation); }
}
