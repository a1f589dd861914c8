// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.BinaryOpExpr.
package com.dornemex.bos.kscript.dom.expr;

public class BinaryOpExpr
{
}
