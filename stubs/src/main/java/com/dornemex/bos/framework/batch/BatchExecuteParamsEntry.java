// Stand-in for the platform's com.dornemex.bos.framework.batch.BatchExecuteParamsEntry.
package com.dornemex.bos.framework.batch;

/** The arguments of one call in a batch, by position. */
public class BatchExecuteParamsEntry implements java.io.Serializable
{
    private final Class[] paramTypes;
    private final Object[] params;
    public BatchExecuteParamsEntry(Class[] paramTypes) { this.paramTypes = paramTypes; this.params = new Object[paramTypes.length]; }
    public void add(int index, Object value) { params[index] = value; }
    public Object get(int index) { return params[index]; }
    public Class[] getParamTypes() { return paramTypes; }
    public int size() { return params.length; }
    public Object[] toArray() { return params.clone(); }
    public BatchExecuteParamsEntry(Class[] paramTypes, Object[] params) { this(paramTypes); for (int i = 0; i < params.length && i < this.params.length; i++) this.params[i] = params[i]; }
    private int next;
    /** Sets the next argument not yet given (the first call sets argument 0). */
    public void add(Object value) { if (next < params.length) params[next++] = value; }
}
