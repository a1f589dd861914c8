// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.expr.IErrorProvider.
package com.dornemex.bos.ctrl.excel.model.expr;

public class IErrorProvider
{
}
