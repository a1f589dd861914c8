/*
 * Implements XMLStreamWriter by forwarding each call to a wrapped writer. Any exception thrown by
 * a write, flush, close or prefix/namespace method, including the checked XMLStreamException, is
 * rethrown wrapped in an unchecked RuntimeException, so callers need no try/catch. The overrides
 * may drop the throws clause because narrowing it is allowed. getNamespaceContext and getProperty
 * forward without wrapping, so their exceptions reach the caller unchanged.
 */
package com.dornemex.eas.tools.datatask.task.util;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamWriter;

public class XMLStreamWriterDelegate implements XMLStreamWriter{
	
	/**
	 * Package-private and not final; every method reads it on each call, so it must stay non-null.
	 */
	XMLStreamWriter xmlWriter;
	
	/**
	 * No null check is made here; a null writer fails on first use with a NullPointerException,
	 * which the write methods catch and wrap.
	 */
	public XMLStreamWriterDelegate(XMLStreamWriter xmlWriter) {
		this.xmlWriter = xmlWriter;
	}

	@Override
	public void writeStartElement(String localName) {
		// Catching Exception also wraps runtime exceptions; the original is available through
		// getCause.
		try {
			xmlWriter.writeStartElement(localName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeStartElement(String namespaceURI, String localName) {
		try {
			xmlWriter.writeStartElement(namespaceURI,localName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeStartElement(String prefix, String localName,
			String namespaceURI) {
		try {
			xmlWriter.writeStartElement(prefix,localName,namespaceURI);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeEmptyElement(String namespaceURI, String localName) {
		try {
			xmlWriter.writeEmptyElement(namespaceURI,localName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeEmptyElement(String prefix, String localName,
			String namespaceURI) {
		try {
			xmlWriter.writeEmptyElement(prefix,localName,namespaceURI);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Writes a self-closing element that takes no children, so no writeEndElement may follow for
	 * it.
	 */
	@Override
	public void writeEmptyElement(String localName) {
		try {
			xmlWriter.writeEmptyElement(localName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Closes the innermost open element of the wrapped writer; the caller has to keep starts and
	 * ends balanced.
	 */
	@Override
	public void writeEndElement() {
		try {
			xmlWriter.writeEndElement();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeEndDocument() {
		try {
			xmlWriter.writeEndDocument();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Closes only the wrapped writer; any underlying output stream stays open and must be closed
	 * by its owner.
	 */
	@Override
	public void close() {
		try {
			xmlWriter.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void flush() {
		try {
			xmlWriter.flush();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Attributes are valid only straight after a start element, before any characters or child
	 * elements.
	 */
	@Override
	public void writeAttribute(String localName, String value) {
		try {
			xmlWriter.writeAttribute(localName,value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeAttribute(String prefix, String namespaceURI,
			String localName, String value) {
		try {
			xmlWriter.writeAttribute(prefix,namespaceURI,localName,value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeAttribute(String namespaceURI, String localName,
			String value) {
		try {
			xmlWriter.writeAttribute(namespaceURI,localName,value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Like attributes, a namespace declaration must come directly after its start element.
	 */
	@Override
	public void writeNamespace(String prefix, String namespaceURI) {
		try {
			xmlWriter.writeNamespace(prefix,namespaceURI);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeDefaultNamespace(String namespaceURI) {
		try {
			xmlWriter.writeDefaultNamespace(namespaceURI);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeComment(String data) {
		try {
			xmlWriter.writeComment(data);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeProcessingInstruction(String target) {
		try {
			xmlWriter.writeProcessingInstruction(target);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeProcessingInstruction(String target, String data) {
		try {
			xmlWriter.writeProcessingInstruction(target,data);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeCData(String data) {
		try {
			xmlWriter.writeCData(data);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeDTD(String dtd) {
		try {
			xmlWriter.writeDTD(dtd);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeEntityRef(String name) {
		try {
			xmlWriter.writeEntityRef(name);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeStartDocument() {
		try {
			xmlWriter.writeStartDocument();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeStartDocument(String version) {
		try {
			xmlWriter.writeStartDocument(version);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The encoding argument only goes into the declaration; the bytes written depend on the
	 * underlying stream.
	 */
	@Override
	public void writeStartDocument(String encoding, String version) {
		try {
			xmlWriter.writeStartDocument(encoding,version);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Text is escaped by the wrapped writer, so markup characters in text come out as entities.
	 */
	@Override
	public void writeCharacters(String text) {
		try {
			xmlWriter.writeCharacters(text);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeCharacters(char[] text, int start, int len) {
		try {
			xmlWriter.writeCharacters(text,start,len);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public String getPrefix(String uri) {
		try {
			return xmlWriter.getPrefix(uri);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void setPrefix(String prefix, String uri) {
		try {
			xmlWriter.setPrefix(prefix,uri);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void setDefaultNamespace(String uri) {
		try {
			xmlWriter.setDefaultNamespace(uri);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void setNamespaceContext(NamespaceContext context) {
		try {
			xmlWriter.setNamespaceContext(context);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public NamespaceContext getNamespaceContext() {
		// Not wrapped, so whatever the wrapped writer throws here reaches the caller unchanged.
		return xmlWriter.getNamespaceContext();
	}

	/**
	 * Also not wrapped; an unknown property name gives the wrapped writer's
	 * IllegalArgumentException directly.
	 */
	@Override
	public Object getProperty(String name) throws IllegalArgumentException {
		return xmlWriter.getProperty(name);
	}
}
