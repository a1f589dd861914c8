// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.CodeExpr.
package com.dornemex.bos.kscript.dom.expr;

public class CodeExpr
{
}
