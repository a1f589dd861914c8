// Stand-in for the platform's com.dornemex.bos.ctrl.excel.impl.action.NotifyListener.
package com.dornemex.bos.ctrl.excel.impl.action;

public interface NotifyListener extends java.util.EventListener
{
    void doNotify(NotifyEvent e);
}
