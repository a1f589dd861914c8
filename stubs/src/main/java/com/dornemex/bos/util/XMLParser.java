// Stand-in for the platform's com.dornemex.bos.util.XMLParser.
package com.dornemex.bos.util;

public class XMLParser
{
}
