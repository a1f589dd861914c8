// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDDialog.
package com.dornemex.bos.ctrl.swing;

public class KDDialog extends javax.swing.JDialog
{
/** A dialog; its owner may be a frame, a dialog or any component inside one. */
    public KDDialog() { super(); }
    public KDDialog(java.awt.Frame owner) { super(owner); }
    public KDDialog(java.awt.Frame owner, boolean modal) { super(owner, modal); }
    public KDDialog(java.awt.Frame owner, String title) { super(owner, title); }
    public KDDialog(java.awt.Frame owner, String title, boolean modal) { super(owner, title, modal); }
    public KDDialog(java.awt.Dialog owner) { super(owner); }
    public KDDialog(java.awt.Dialog owner, boolean modal) { super(owner, modal); }
    public KDDialog(java.awt.Dialog owner, String title, boolean modal) { super(owner, title, modal); }
    public KDDialog(java.awt.Window owner) { super(owner); }
    private KDStatusBar statusBar;
    /** The dialog's status bar, shown at its bottom (null removes it). */
    public void setStatusBar(KDStatusBar bar)
    {
        if (statusBar != null) getContentPane().remove(statusBar);
        statusBar = bar;
        if (bar != null) getContentPane().add(bar, java.awt.BorderLayout.SOUTH);
    }
    public KDStatusBar getStatusBar() { return statusBar; }
}
