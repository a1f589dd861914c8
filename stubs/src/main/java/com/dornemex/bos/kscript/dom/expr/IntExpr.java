// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.IntExpr.
package com.dornemex.bos.kscript.dom.expr;

public class IntExpr
{
}
