// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.FloatExpr.
package com.dornemex.bos.kscript.dom.expr;

public class FloatExpr
{
}
