// Stand-in for the platform's com.dornemex.bos.ctrl.swing.event.PreChangeEvent.
package com.dornemex.bos.ctrl.swing.event;

public class PreChangeEvent extends java.util.EventObject
{
/** A control is about to take a new value; a listener may change it (setData) or refuse it (setResult(S_FALSE)). */
    public static final int S_OK = 1, S_FALSE = 0;
    private Object data;
    private final Object oldData;
    private int result = S_OK;
    public PreChangeEvent(Object source) { this(source, null, null); }
    public PreChangeEvent(Object source, Object data, Object oldData) { super(source); this.data = data; this.oldData = oldData; }
    public Object getData() { return data; }
    public void setData(Object d) { data = d; }
    public Object getOldData() { return oldData; }
    public int getResult() { return result; }
    public void setResult(int r) { result = r; }
}
