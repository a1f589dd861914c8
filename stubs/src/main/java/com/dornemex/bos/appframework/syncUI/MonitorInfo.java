// Stand-in for the platform's com.dornemex.bos.appframework.syncUI.MonitorInfo.
package com.dornemex.bos.appframework.syncUI;

public class MonitorInfo
{
    /** A background task shown to the user: its title, owner screen, worker, and whether a progress dialog is shown. */
    private String title;
    private final Object param;
    private final Object ui;
    private final boolean dialog;
    private SwingWorker worker;

    public MonitorInfo(String title, Object param, Object ui, boolean dialog)
    {
        this.title = title; this.param = param; this.ui = ui; this.dialog = dialog;
    }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public Object getParam() { return param; }
    public Object getUi() { return ui; }
    public boolean isDialog() { return dialog; }
    public SwingWorker getWorker() { return worker; }
    public void setWorker(SwingWorker worker) { this.worker = worker; }
}
