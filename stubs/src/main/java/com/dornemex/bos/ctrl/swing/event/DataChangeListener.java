// Stand-in for the platform's com.dornemex.bos.ctrl.swing.event.DataChangeListener.
package com.dornemex.bos.ctrl.swing.event;

public interface DataChangeListener extends java.util.EventListener
{
    void dataChanged(DataChangeEvent e);
}
