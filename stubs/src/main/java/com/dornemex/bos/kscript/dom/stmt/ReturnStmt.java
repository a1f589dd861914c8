// Stand-in for the platform's com.dornemex.bos.kscript.dom.stmt.ReturnStmt.
package com.dornemex.bos.kscript.dom.stmt;

public class ReturnStmt
{
}
