// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.BoolExpr.
package com.dornemex.bos.kscript.dom.expr;

public class BoolExpr
{
}
