// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.LongExpr.
package com.dornemex.bos.kscript.dom.expr;

public class LongExpr
{
}
