// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.PropertyExpr.
package com.dornemex.bos.kscript.dom.expr;

public class PropertyExpr
{
}
