// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener.
package com.dornemex.bos.ctrl.kdf.table.event;

public interface KDTDataFillListener extends java.util.EventListener
{
    void afterDataFill(KDTDataRequestEvent e);
}
