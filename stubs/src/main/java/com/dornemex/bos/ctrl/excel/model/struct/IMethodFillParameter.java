// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.IMethodFillParameter.
package com.dornemex.bos.ctrl.excel.model.struct;

public interface IMethodFillParameter
{
}
