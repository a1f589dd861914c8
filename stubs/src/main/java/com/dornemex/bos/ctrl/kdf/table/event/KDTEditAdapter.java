// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter.
package com.dornemex.bos.ctrl.kdf.table.event;

public class KDTEditAdapter implements KDTEditListener
{
    public void editStarting(KDTEditEvent e) { }
    public void editStarted(KDTEditEvent e) { }
    public void editStopping(KDTEditEvent e) { }
    public void editStopped(KDTEditEvent e) { }
    public void editCanceled(KDTEditEvent e) { }
    public void editValueChanged(KDTEditEvent e) { }
}
