// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.IdentifierExpr.
package com.dornemex.bos.kscript.dom.expr;

public class IdentifierExpr
{
}
