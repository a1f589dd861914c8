// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.DoubleExpr.
package com.dornemex.bos.kscript.dom.expr;

public class DoubleExpr
{
}
