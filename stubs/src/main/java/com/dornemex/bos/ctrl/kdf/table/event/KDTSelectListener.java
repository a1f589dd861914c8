// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.KDTSelectListener.
package com.dornemex.bos.ctrl.kdf.table.event;

public interface KDTSelectListener extends java.util.EventListener
{
    void tableSelectChanged(KDTSelectEvent e);
}
