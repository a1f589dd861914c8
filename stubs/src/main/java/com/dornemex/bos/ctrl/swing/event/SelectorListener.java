// Stand-in for the platform's com.dornemex.bos.ctrl.swing.event.SelectorListener.
package com.dornemex.bos.ctrl.swing.event;

public interface SelectorListener extends java.util.EventListener
{
    void willShow(SelectorEvent e);
}
