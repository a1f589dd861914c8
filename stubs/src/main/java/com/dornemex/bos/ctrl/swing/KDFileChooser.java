// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDFileChooser.
package com.dornemex.bos.ctrl.swing;

public class KDFileChooser extends javax.swing.JFileChooser
{
    public KDFileChooser() { super(); }
    public KDFileChooser(String dir) { super(dir); }
    public KDFileChooser(java.io.File dir) { super(dir); }
}
