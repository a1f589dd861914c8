// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDFrame.
package com.dornemex.bos.ctrl.swing;

public class KDFrame extends javax.swing.JFrame
{
    public KDFrame() { super(); }
    public KDFrame(String title) { super(title); }
}
