// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetListener.
package com.dornemex.bos.ctrl.kdf.data.event;

public interface RequestRowSetListener extends java.util.EventListener
{
    void doRequestRowSet(RequestRowSetEvent e);
}
