// Stand-in for the platform's com.dornemex.eas.base.permission.client.longtime.LongTimeDialog.
package com.dornemex.eas.base.permission.client.longtime;

public class LongTimeDialog extends javax.swing.JDialog
{
/** A modal "please wait" dialog that runs a long task in the background and closes when it ends. */
    private ILongTimeTask task;
    public LongTimeDialog(java.awt.Dialog owner) { super(owner, true); init(); }
    public LongTimeDialog(java.awt.Frame owner) { super(owner, true); init(); }
    private void init()
    {
        javax.swing.JProgressBar bar = new javax.swing.JProgressBar();
        bar.setIndeterminate(true);
        getContentPane().add(bar);
        setSize(300, 60);
        setLocationRelativeTo(getOwner());
    }
    public void setLongTimeTask(ILongTimeTask task) { this.task = task; }
    public ILongTimeTask getLongTimeTask() { return task; }
    /** Runs the task while the dialog shows; errors are reported by the client's exception handler. */
    public void show()
    {
        // With no task set, show() returns at once without displaying anything, unlike
        // JDialog.show(), which would display this modal dialog and block until it closes.
        if (task == null) return;
        javax.swing.SwingWorker<Object, Object> w = new javax.swing.SwingWorker<Object, Object>() {
            protected Object doInBackground() throws Exception { return task.exec(); }
            protected void done()
            {
                dispose();
                try { task.afterExec(get()); }
                catch (java.util.concurrent.ExecutionException e) { com.dornemex.eas.util.client.ExceptionHandler.handle(getOwner(), e.getCause()); }
                catch (Exception e) { com.dornemex.eas.util.client.ExceptionHandler.handle(getOwner(), e); }
            }
        };
        w.execute();
        super.show();
    }
}
