// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener.
package com.dornemex.bos.ctrl.kdf.table.event;

public interface KDTMouseListener extends java.util.EventListener
{
    void tableClicked(KDTMouseEvent e);
}
