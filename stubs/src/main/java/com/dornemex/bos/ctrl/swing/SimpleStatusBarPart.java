// Stand-in for the platform's com.dornemex.bos.ctrl.swing.SimpleStatusBarPart.
package com.dornemex.bos.ctrl.swing;

public class SimpleStatusBarPart extends javax.swing.JPanel
{
/** A part (panel) of a status bar. */
    private int hgap;
    public SimpleStatusBarPart() { super(new java.awt.BorderLayout()); }
    public SimpleStatusBarPart(KDStatusBar bar) { this(); if (bar != null) bar.add(this); }
    public void setHgrap(int gap) { hgap = gap; }
    public int getHgrap() { return hgap; }
}
