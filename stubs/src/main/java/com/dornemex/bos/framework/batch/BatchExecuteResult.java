// Stand-in for the platform's com.dornemex.bos.framework.batch.BatchExecuteResult.
package com.dornemex.bos.framework.batch;

/** The outcome of a batch: a result object, or per call the exception it raised (null when it succeeded). */
public class BatchExecuteResult implements java.io.Serializable
{
    private Object batchResult;
    private Throwable[] exceptions;
    private Object[] returnValues;
    public BatchExecuteResult(Object batchResult, Throwable[] exceptions) { this.batchResult = batchResult; this.exceptions = exceptions; }
    public Object getBatchResult() { return batchResult; }
    public Throwable[] getExceptions() { return exceptions; }
    /** A batch of size calls looped one by one: per call its return value or its exception. */
    public BatchExecuteResult(int size) { this.exceptions = new Throwable[size]; this.returnValues = new Object[size]; }
    public int size() { return exceptions == null ? 0 : exceptions.length; }
    public void setReturnValue(int index, Object value) { if (returnValues == null) returnValues = new Object[size()]; returnValues[index] = value; }
    public Object getReturnValue(int index) { return returnValues == null ? null : returnValues[index]; }
    public void setException(int index, Throwable t) { exceptions[index] = t; }
    public void setBatchResult(Object batchResult) { this.batchResult = batchResult; }
    public Object[] getReturnValues() { return returnValues == null ? new Object[exceptions == null ? 0 : exceptions.length] : returnValues; }
    public void setReturnValues(Object[] values) { returnValues = values; }
    /** The exception the call at the index raised, or null when it succeeded. */
    public Throwable getException(int index) { return exceptions == null || index >= exceptions.length ? null : exceptions[index]; }
}
