/*
 * Parses XML bytes or text into dom4j documents, writes a document back as compact bytes, and
 * turns a document into nested LinkedHashMaps by recursing over the child elements. Both loaders
 * set an entity resolver that answers every external entity or DTD reference with an empty input
 * source, so the referenced location is not read. Dom2Map goes through the String loader and reads
 * only element names and text, so attributes never reach the map.
 */
package com.dornemex.eas.tm.im.util.ofd;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/** XML of OFD files with dom4j: read, write, and turn into nested maps. */
public class XmlUtil {

	private XmlUtil() {
	}

	public static Document loadXML(byte[] xml) throws DocumentException {
		SAXReader reader = new SAXReader();
		reader.setEntityResolver((publicId, systemId) -> new org.xml.sax.InputSource(new java.io.StringReader("")));
		return reader.read(new ByteArrayInputStream(xml));
	}

	public static Document loadXML(String xml) throws DocumentException {
		SAXReader reader = new SAXReader();
		reader.setEntityResolver((publicId, systemId) -> new org.xml.sax.InputSource(new java.io.StringReader("")));
		return reader.read(new java.io.StringReader(xml));
	}

	public static byte[] toByteArray(Document document) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Compact format writes the document without added indentation or line breaks.
		XMLWriter writer = new XMLWriter(out, OutputFormat.createCompactFormat());
		writer.write(document);
		// close flushes the writer into out before the bytes are taken.
		writer.close();
		return out.toByteArray();
	}

	/**
	 * The XML as a map: an element with children gives a map of child name to value (a list when
	 * the name repeats), a leaf gives its text. Namespace prefixes are dropped from the names.
	 */
	public static Map<String, Object> Dom2Map(String xml) throws DocumentException {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Element root = loadXML(xml).getRootElement();
		// The root's local name is the map's only key, so callers start by looking up the root
		// element.
		map.put(root.getName(), elementValue(root));
		return map;
	}

	private static Object elementValue(Element e) {
		// An element with children yields a map and its own text is dropped; a leaf yields its
		// trimmed text.
		List children = e.elements();
		if (children.isEmpty()) {
			return e.getTextTrim();
		}
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (Object o : children) {
			Element c = (Element) o;
			Object v = elementValue(c);
			// Child values are only strings or maps, so any list found here was built by this
			// loop; old is null the first time a name is seen. For example,
			// <a><b>1</b><b>2</b><c>x</c></a> gives {b=[1, 2], c=x} for a.
			Object old = m.get(c.getName());
			if (old == null) {
				m.put(c.getName(), v);
			} else if (old instanceof List) {
				((List) old).add(v);
			} else {
				List l = new ArrayList();
				l.add(old);
				l.add(v);
				m.put(c.getName(), l);
			}
		}
		return m;
	}
}
