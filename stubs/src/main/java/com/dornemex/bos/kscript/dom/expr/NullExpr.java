// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.NullExpr.
package com.dornemex.bos.kscript.dom.expr;

public class NullExpr
{
}
