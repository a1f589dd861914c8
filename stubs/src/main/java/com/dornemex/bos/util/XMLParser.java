// Stand-in for the platform's com.dornemex.bos.util.XMLParser.
package com.dornemex.bos.util;

/** Parses XML into a JDOM document. */
public class XMLParser
{
    public static org.jdom2.Document parseXML(java.io.InputStream in) throws org.jdom2.JDOMException, java.io.IOException
    {
        org.jdom2.input.SAXBuilder builder = new org.jdom2.input.SAXBuilder();
        builder.setExpandEntities(false);
        return builder.build(in);
    }
}
