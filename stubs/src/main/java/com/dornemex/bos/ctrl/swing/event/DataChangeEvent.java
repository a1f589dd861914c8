// Stand-in for the platform's com.dornemex.bos.ctrl.swing.event.DataChangeEvent.
package com.dornemex.bos.ctrl.swing.event;

public class DataChangeEvent extends java.util.EventObject
{
/** A control's value changed from oldValue to newValue. */
    private final Object newValue, oldValue;
    public DataChangeEvent(Object source) { this(source, null, null); }
    public DataChangeEvent(Object source, Object newValue, Object oldValue) { super(source); this.newValue = newValue; this.oldValue = oldValue; }
    public Object getNewValue() { return newValue; }
    public Object getOldValue() { return oldValue; }
}
