// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillBeforGroupListener.
package com.dornemex.bos.ctrl.kdf.table.event;

public interface KDTDataFillBeforGroupListener extends java.util.EventListener
{
    void beforeGroupAction(KDTDataRequestEvent e);
}
