// Stand-in for the platform's com.dornemex.bos.kscript.dom.stmt.BlockStmt.
package com.dornemex.bos.kscript.dom.stmt;

public class BlockStmt
{
}
