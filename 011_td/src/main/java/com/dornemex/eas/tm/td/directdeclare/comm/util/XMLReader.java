/*
 * Reads an XML resource from the classpath and returns its root element, parsed with the platform
 * XMLParser.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.util.XMLParser;

import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;
import org.jdom2.Element;

public class XMLReader {

    private static final Logger logger = Logger.getLogger(XMLReader.class.getName());

    public Element readXML(String xmlFile) throws Exception {
        InputStream is = null;
        Element root = null;
        try{
            // A name with no slash resolves relative to this class's package through
            // Class.getResourceAsStream. A name with a slash goes to the class loader and is read
            // from the classpath root. For example, "te.xml" is looked up next to XMLReader, while
            // "conf/te.xml" is looked up from the root.
            if(xmlFile.indexOf("/") < 0){
                is = this.getClass().getResourceAsStream(xmlFile);
            }else{
                is = this.getClass().getClassLoader().getResourceAsStream(xmlFile);
            }
            // A resource that cannot be found returns null instead of throwing.
            if(is == null) return null;
            root =  XMLParser.parseXML(is).getRootElement();
        }catch (Exception e){
            // Any read or parse failure is wrapped in a BOSException.
            throw new BOSException(e);
        }finally {
            try{
                // The stream is closed in every case, and a failure to close is only logged.
                if(is != null) is.close();
            }catch (IOException ex){
                logger.error(ex.getMessage(), ex);
            }
        }
        return root;
    }

}
