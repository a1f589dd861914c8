// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDProgressBar.
package com.dornemex.bos.ctrl.swing;

public class KDProgressBar extends javax.swing.JProgressBar
{
    public KDProgressBar() { super(); }
    public KDProgressBar(int min, int max) { super(min, max); }
}
