/*
 * Converts requestor results to and from an XML form, and reads deployment settings from a
 * configuration XML file. outputCommandResult writes a request element whose result child holds
 * one property per map entry, tagged with the value's class name. getValue keeps strings as text
 * and turns other Serializable values into Base64 Java serialization through serialize.
 * resolveResultStream reads that form back, keeping text for properties tagged java.lang.String
 * and passing the rest through deSerialize. The remaining helpers match file-name suffixes, store
 * null strings as empty ones, and pull data-center names or key/value pairs out of the
 * configuration with XPath.
 */
package com.dornemex.eas.update.util;

import com.dornemex.eas.update.RequestorResult;
import com.dornemex.eas.update.UpdateException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.xerces.impl.dv.util.Base64;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.jdom.xpath.XPath;

public final class Utils {

	public static Map resolveResultStream(InputStream responseBodyAsStream)
			throws UpdateException {
		// Keys come from each property's name attribute, so a repeated name keeps only the last
		// value.
		Map result = new HashMap();
		SAXBuilder build = new SAXBuilder();
		// do not resolve external entities from the response
		build.setFeature("http://xml.org/sax/features/external-general-entities", false);
		build.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try {
			Document doc = build.build(responseBodyAsStream);
			Element resultRoot = doc.getRootElement();
			// A missing status attribute or a missing result child ends in a NullPointerException,
			// which the catch below wraps as an UpdateException.
			String status = resultRoot.getAttributeValue("status");
			if (status.equalsIgnoreCase("success")) {
				Element res = resultRoot.getChild("result");
				List props = res.getChildren("property");
				for (int i = 0; i < props.size(); i++) {
					Element prop = (Element) props.get(i);
					// The case-insensitive match works with the class name outputCommandResult
					// writes via getClass().getName(), so a String value is written as
					// "java.lang.String".
					if ("java.lang.String".equalsIgnoreCase(prop
							.getAttributeValue("class")))
						result.put(prop.getAttributeValue("name"), prop
								.getText());
					else
						result.put(prop.getAttributeValue("name"),
								deSerialize(prop.getText()));
				}
				return result;
			} else {
				Element exception = resultRoot.getChild("exception");
				if (exception == null)
					throw new UpdateException("Unknow ServerSideException!");
				else
					throw new UpdateException(
							new StringBuffer("ServiceSideException[").append(
									exception.getAttributeValue("class"))
									.append("]:").append(exception.getText())
									.toString());

			}
		} catch (Exception e) {
			throw new UpdateException("ServerSideEngine error:", e);
		}

	}

	/**
	 * Applies the same String-or-deserialize rule as resolveResultStream to a single value; a null
	 * className throws a NullPointerException.
	 */
	public static Object deSerializeParam(String paramName, String className,
			String paramValue, String description) {
		Object param;
		if (className.equalsIgnoreCase("java.lang.String")) {
			param = paramValue;
		} else {
			param = deSerialize(paramValue);
		}
		return param;
	}

	public static void outputCommandResult(RequestorResult result,
			OutputStream out) throws IOException {
		Document doc = new Document();
		Element command = new Element("request");
		command.setAttribute("name", result.getRequestorName());
		// resolveResultStream treats only a status equal to "success", ignoring case, as a result.
		command.setAttribute("status", result.getStatus());

		doc.setRootElement(command);
		Element res;
		if (result.isSuccess()) {
			res = new Element("result");
			command.addContent(res);
			Iterator it = result.getResult().keySet().iterator();
			String paramName;
			Object value;
			Element prop;

			while (it.hasNext()) {
				prop = new Element("property");
				paramName = (String) it.next();
				// Each value must be non-null, because its class name is read on the next line.
				value = result.getResult().get(paramName);
				prop.setAttribute("name", paramName);
				prop.setAttribute("class", value.getClass().getName());
				prop.setText(getValue(value));
				res.addContent(prop);
			}

		} else {
			Exception e = result.getException();
			// Without an exception, only the request element with its two attributes is written,
			// which resolveResultStream reports as an unknown server-side exception.
			if (e != null) {
				Element exc = new Element("exception");
				exc.setAttribute("class", e.getClass().getName());
				exc.setText(e.getMessage());
				command.addContent(exc);
			}
		}

		XMLOutputter output = new XMLOutputter();
		output.output(doc, out);
	}

	/**
	 * Decodes the Base64 text and reads one object. The filter admits the updater's own package
	 * tree, java.lang and java.util, and rejects every other class. On any failure it prints the
	 * stack trace and returns the input string itself.
	 */
	public static java.io.Serializable deSerialize(String v) {
		try {
			byte[] buf = Base64.decode(v);
			ByteArrayInputStream inBuf = new ByteArrayInputStream(buf);
			ObjectInputStream in = new ObjectInputStream(
					new BufferedInputStream(inBuf));
			// only the updater's own classes and plain java.lang/java.util values are read back
			in.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
					"com.dornemex.eas.update.**;java.lang.*;java.util.*;!*"));
			return (Serializable) in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return v;
		}

	}

	public static String getValue(Object value) {
		if (value == null)
			return "";
		// String must be tested before Serializable, because String is Serializable and would
		// otherwise be written as a serialized object.
		if (value instanceof String)
			return (String) value;
		if (value instanceof Serializable) {
			return serialize((Serializable) value);
		}
		// Non-serializable values fall back to toString(), which the reader cannot turn back into
		// the object.
		return value.toString();

	}

	public static String serialize(Serializable value) {
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream(5000);
		ObjectOutputStream out;
		try {
			out = new ObjectOutputStream(new BufferedOutputStream(byteStream));
			out.writeObject(value);
			// Flushing pushes the buffered bytes into byteStream; without it, toByteArray() could
			// miss the tail of the stream.
			out.flush();
			return Base64.encode(byteStream.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only when writing fails.
		return value.toString();

	}

	
	/**
	 * Suffix match, e.g. filter {".jar", ".xml"} accepts "a.jar" but rejects "a.txt"; a null or
	 * empty filter accepts every name.
	 */
	public static boolean matchFileName(String[] ftpFileFilter, String filename) {
		if (ftpFileFilter == null || ftpFileFilter.length == 0)
			return true;
		for (int i = 0; i < ftpFileFilter.length; i++) {
			if (filename.endsWith(ftpFileFilter[i]))
				return true;
		}
		return false;
	}


	public static void safePut(Map cRes, String key, String value){
		cRes.put(key,value == null?"":value);
	}
	
	public static java.lang.String[] getDeployedDatacenters(String bosconfig)
			throws UpdateException {
		try{
			SAXBuilder builder = new SAXBuilder();
			// JDOM's build(String) treats the argument as a system ID (file path or URI), not as
			// XML text.
			Document doc = builder.build(bosconfig);
			XPath dcXMLPath = XPath.newInstance("/config/configitem[@name='SolutionInfo']/configitem[@name='eas']/configitem[@name='AISInfo']/configitem");
			List dcList = dcXMLPath.selectNodes(doc);
			List result = new ArrayList();
			for(int i = 0 ; i < dcList.size() ; i ++){
				Element dcEle = (Element)dcList.get(i);
				// Names are kept in document order; an item without a name attribute adds null.
				result.add(dcEle.getAttributeValue("name"));
			}
			java.lang.String[] res = new java.lang.String[result.size()];
			result.toArray(res);
			return res;
		}catch(Exception e){
			throw new UpdateException("[getDeployedDatacenters]Parse BOS Config File error!",e);			
		}
	}	
	
	public static java.util.Properties getDCMProperties(String bosconfig)
			throws UpdateException {
		try{	
			java.util.Properties result = new java.util.Properties();
			SAXBuilder builder = new SAXBuilder();
			Document doc = builder.build(bosconfig);
			XPath dcXMLPath = XPath.newInstance("/config/configitem[@name='DMC']");
			// If no DMC item exists, this is null and getChildren fails; that failure is wrapped
			// by the catch below.
			Element dcmEle = (Element)dcXMLPath.selectSingleNode(doc);
			List atts = dcmEle.getChildren();
			for(int i = 0 ; i < atts.size() ; i ++){
				Element att = (Element)atts.get(i);
				// Properties rejects a null key or value, so a child missing either attribute also
				// ends in the wrapped exception.
				result.setProperty(att.getAttributeValue("key"),att.getAttributeValue("value")); 
			}
			return result;
		}catch(Exception e){
			throw new UpdateException("[getDCMProperties]Parse BOS Config File error!",e);			
		}		
	}	
}
