// Stand-in for the platform's com.dornemex.bos.ctrl.swing.event.PreChangeListener.
package com.dornemex.bos.ctrl.swing.event;

public interface PreChangeListener extends java.util.EventListener
{
    void preChange(PreChangeEvent e);
}
