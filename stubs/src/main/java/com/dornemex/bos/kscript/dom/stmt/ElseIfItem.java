// Stand-in for the platform's com.dornemex.bos.kscript.dom.stmt.ElseIfItem.
package com.dornemex.bos.kscript.dom.stmt;

public class ElseIfItem
{
}
