// Stand-in for the platform's com.dornemex.bos.ctrl.excel.impl.action.NotifyEvent.
package com.dornemex.bos.ctrl.excel.impl.action;

public class NotifyEvent extends java.util.EventObject
{
/** A spreadsheet action is about to run; a listener may cancel it. */
    private boolean cancel;
    public NotifyEvent(Object source) { super(source); }
    public boolean isCancel() { return cancel; }
    public void setCancel(boolean b) { cancel = b; }
}
