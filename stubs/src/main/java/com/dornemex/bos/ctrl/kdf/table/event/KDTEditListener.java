// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.KDTEditListener.
package com.dornemex.bos.ctrl.kdf.table.event;

public interface KDTEditListener extends java.util.EventListener
{
    void editStarting(KDTEditEvent e);
    void editStarted(KDTEditEvent e);
    void editStopping(KDTEditEvent e);
    void editStopped(KDTEditEvent e);
    void editCanceled(KDTEditEvent e);
    void editValueChanged(KDTEditEvent e);
}
