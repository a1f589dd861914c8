// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDContainer.
package com.dornemex.bos.ctrl.swing;

public class KDContainer extends javax.swing.JPanel
{
    public KDContainer() { super(); }
    public java.awt.Container getContentPane() { return this; }
}
