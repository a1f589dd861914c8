// Stand-in for the platform's com.dornemex.bos.kscript.dom.stmt.IfStmt.
package com.dornemex.bos.kscript.dom.stmt;

public class IfStmt
{
}
