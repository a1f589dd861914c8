// Stand-in for the platform's com.dornemex.bos.appframework.syncUI.BeanMonitor.
package com.dornemex.bos.appframework.syncUI;

public class BeanMonitor
{
    /** The state of the background tasks: how many run, and whether the progress dialog is shown. */
    private final java.beans.PropertyChangeSupport support = new java.beans.PropertyChangeSupport(this);
    private boolean showDialog;
    private int refreshMonitor;

    public void addPropertyChangeListener(java.beans.PropertyChangeListener l) { support.addPropertyChangeListener(l); }
    public void removePropertyChangeListener(java.beans.PropertyChangeListener l) { support.removePropertyChangeListener(l); }
    public boolean isShowDialog() { return showDialog; }
    public void setShowDialog(boolean b) { boolean old = showDialog; showDialog = b; support.firePropertyChange("showDialog", old, b); }
    public int getRefreshMonitor() { return refreshMonitor; }
    public void setRefreshMonitor(int n) { int old = refreshMonitor; refreshMonitor = n; support.firePropertyChange("refreshMonitor", old, n); }
}
