// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.IMethodBatchQuery.
package com.dornemex.bos.ctrl.excel.model.struct;

public interface IMethodBatchQuery
{
    /** Answers the calls of a book's sheet at once: method name to its calls (SortedParameterArray), each call's value set on its Parameter. */
    boolean batchQuery(java.util.Map methodMap);
}
