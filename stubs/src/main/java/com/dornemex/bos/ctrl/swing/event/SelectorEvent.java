// Stand-in for the platform's com.dornemex.bos.ctrl.swing.event.SelectorEvent.
package com.dornemex.bos.ctrl.swing.event;

public class SelectorEvent extends java.util.EventObject
{
/** A prompt box is about to show its selector; a listener may cancel it. */
    private boolean canceled;
    public SelectorEvent(Object source) { super(source); }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean b) { canceled = b; }
}
