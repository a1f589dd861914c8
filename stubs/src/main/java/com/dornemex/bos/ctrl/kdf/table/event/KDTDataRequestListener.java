// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestListener.
package com.dornemex.bos.ctrl.kdf.table.event;

public interface KDTDataRequestListener extends java.util.EventListener
{
    void tableDataRequest(KDTDataRequestEvent e);
}
