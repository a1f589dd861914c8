// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.MethodInvokeExpr.
package com.dornemex.bos.kscript.dom.expr;

public class MethodInvokeExpr
{
}
