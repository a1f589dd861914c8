// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.IMethodBatchQuery.
package com.dornemex.bos.ctrl.excel.model.struct;

public interface IMethodBatchQuery
{
}
