// Stand-in for the platform's com.dornemex.bos.kscript.parser.KScriptParser.
package com.dornemex.bos.kscript.parser;

public class KScriptParser
{
}
