// Stand-in for the platform's com.dornemex.bos.kscript.dom.stmt.ExprStmt.
package com.dornemex.bos.kscript.dom.stmt;

public class ExprStmt
{
}
