// Stand-in for the platform's com.dornemex.bos.kscript.dom.stmt.VarDeclStmt.
package com.dornemex.bos.kscript.dom.stmt;

public class VarDeclStmt
{
}
