// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.KDTPropertyChangeListener.
package com.dornemex.bos.ctrl.kdf.table.event;

public interface KDTPropertyChangeListener extends java.util.EventListener
{
    void propertyChange(java.beans.PropertyChangeEvent e);
}
