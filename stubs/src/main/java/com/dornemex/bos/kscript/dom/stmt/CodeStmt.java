// Stand-in for the platform's com.dornemex.bos.kscript.dom.stmt.CodeStmt.
package com.dornemex.bos.kscript.dom.stmt;

public class CodeStmt
{
}
