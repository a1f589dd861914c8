// Stand-in for the platform's com.dornemex.bos.appframework.syncUI.BeanPropertyChangeListener.
package com.dornemex.bos.appframework.syncUI;

public class BeanPropertyChangeListener implements java.beans.PropertyChangeListener
{
    /** Follows a BeanMonitor's changes (running task count, dialog shown); the stand-in only logs them. */
    public void propertyChange(java.beans.PropertyChangeEvent evt)
    {
        org.apache.log4j.Logger.getLogger(BeanPropertyChangeListener.class).debug(evt.getPropertyName() + " = " + evt.getNewValue());
    }
}
