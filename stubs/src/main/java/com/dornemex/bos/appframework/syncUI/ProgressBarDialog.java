// Stand-in for the platform's com.dornemex.bos.appframework.syncUI.ProgressBarDialog.
package com.dornemex.bos.appframework.syncUI;

public class ProgressBarDialog extends com.dornemex.bos.ctrl.swing.KDDialog
{
    /** A modal dialog with a hint panel, a progress bar (the content pane's second component) and a "run in background" button. */
    private final com.dornemex.bos.ctrl.swing.KDButton btnBackground = new com.dornemex.bos.ctrl.swing.KDButton("Run in background");

    private ProgressBarDialog(java.awt.Frame owner)
    {
        super(owner, true);
        javax.swing.JPanel content = new javax.swing.JPanel(new java.awt.BorderLayout(5, 5));
        content.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // The first component is a panel of the hint and a detail line, which callers may hide.
        javax.swing.JPanel top = new javax.swing.JPanel(new java.awt.GridLayout(1, 2));
        top.add(new com.dornemex.bos.ctrl.swing.KDLabel(" "));
        top.add(new com.dornemex.bos.ctrl.swing.KDLabel(""));
        content.add(top, java.awt.BorderLayout.NORTH);
        com.dornemex.bos.ctrl.swing.KDProgressBar bar = new com.dornemex.bos.ctrl.swing.KDProgressBar();
        bar.setIndeterminate(true);
        content.add(bar, java.awt.BorderLayout.CENTER);
        content.add(btnBackground, java.awt.BorderLayout.SOUTH);
        btnBackground.addActionListener(e -> setVisible(false));
        setContentPane(content);
        setSize(360, 130);
        setLocationRelativeTo(null);
    }

    /** A new progress dialog over the owner's window (a component inside one, or null). */
    public static ProgressBarDialog getDialogInstance(Object owner)
    {
        java.awt.Window w = owner instanceof java.awt.Component ? javax.swing.SwingUtilities.getWindowAncestor((java.awt.Component) owner) : null;
        return new ProgressBarDialog(w instanceof java.awt.Frame ? (java.awt.Frame) w : null);
    }

    public void setBackgroundRunButtonEnabled(boolean b) { btnBackground.setEnabled(b); }
}
