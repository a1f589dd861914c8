// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.expr.IErrorResultProvider.
package com.dornemex.bos.ctrl.excel.model.expr;

public class IErrorResultProvider
{
}
