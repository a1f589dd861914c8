// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.StringExpr.
package com.dornemex.bos.kscript.dom.expr;

public class StringExpr
{
}
