/*
 * Implements dom4j's Element interface with an object that keeps no content. Every void method
 * ignores its arguments, and every other method returns null, 0 or false, except clone, which
 * throws UnsupportedOperationException. The only state is the name given to the constructor. A
 * holder of this element can call any Element method except clone without the element itself
 * throwing, but it must check returned nulls before using them.
 */
package com.dornemex.eas.tools.datatask.task.util;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Branch;
import org.dom4j.CDATA;
import org.dom4j.Comment;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Entity;
import org.dom4j.InvalidXPathException;
import org.dom4j.Namespace;
import org.dom4j.Node;
import org.dom4j.ProcessingInstruction;
import org.dom4j.QName;
import org.dom4j.Text;
import org.dom4j.Visitor;
import org.dom4j.XPath;

public class DummyElement implements Element {
  private String localName;

  /**
   * The given name is kept in localName, but it does not show through getName, getQualifiedName or
   * asXML, which all return null.
   */
  public DummyElement(String localName) {
		this.localName = localName;
	}

/**
 * Every add overload discards its argument, so anything added can't be read back through
 * content(), elements() or node(i).
 */
public void add(Comment arg0) {
}

public void add(Element arg0) {
}

public void add(Node arg0) {
}

public void add(ProcessingInstruction arg0) {
}

/**
 * Each addElement returns null, so a chain such as addElement("a").addText("x") throws
 * NullPointerException at the second call.
 */
public Element addElement(QName arg0) {
	return null;
}

public Element addElement(String arg0, String arg1) {
	return null;
}

public Element addElement(String arg0) {
	return null;
}

public void appendContent(Branch arg0) {
}

public void clearContent() {
}

/**
 * Returns null rather than an empty list, so a caller that iterates content() without a null check
 * fails.
 */
public List content() {
	return null;
}

public Element elementByID(String arg0) {
	return null;
}

/**
 * Answers 0 for any node, the same value a first child would get, so the result says nothing about
 * membership.
 */
public int indexOf(Node arg0) {
	return 0;
}

public Node node(int arg0) {
	return null;
}

/**
 * With a count of 0, loops such as for (i = 0; i < nodeCount(); i++) run no times and never reach
 * node(i), which would return null.
 */
public int nodeCount() {
	return 0;
}

public Iterator nodeIterator() {
	return null;
}

public void normalize() {
}

public ProcessingInstruction processingInstruction(String arg0) {
	return null;
}

public List processingInstructions() {
	return null;
}

public List processingInstructions(String arg0) {
	return null;
}

/**
 * Each remove overload returns false, meaning nothing was removed. This matches an element that
 * never holds anything.
 */
public boolean remove(Comment arg0) {
	return false;
}

public boolean remove(Element arg0) {
	return false;
}

public boolean remove(Node arg0) {
	return false;
}

public boolean remove(ProcessingInstruction arg0) {
	return false;
}

public boolean removeProcessingInstruction(String arg0) {
	return false;
}

public void setContent(List arg0) {
}

public void setProcessingInstructions(List arg0) {
}

public void accept(Visitor arg0) {
}

/**
 * No XML text is produced: asXML returns null, and write(Writer) below leaves the writer
 * untouched.
 */
public String asXML() {
	return null;
}

public Node asXPathResult(Element arg0) {
	return null;
}

/**
 * Gives null instead of a compiled XPath. The selectNodes, selectObject, selectSingleNode and
 * valueOf methods below also return null, so an XPath query on this element yields no result
 * object.
 */
public XPath createXPath(String arg0) throws InvalidXPathException {
	return null;
}

public Node detach() {
	return null;
}

public Document getDocument() {
	return null;
}

public String getName() {
	return null;
}

public short getNodeType() {
	return 0;
}

public String getNodeTypeName() {
	return null;
}

public Element getParent() {
	return null;
}

public String getPath() {
	return null;
}

public String getPath(Element arg0) {
	return null;
}

public String getUniquePath() {
	return null;
}

public String getUniquePath(Element arg0) {
	return null;
}

public boolean hasContent() {
	return false;
}

public boolean isReadOnly() {
	return false;
}

public boolean matches(String arg0) {
	return false;
}

public Number numberValueOf(String arg0) {
	return null;
}

public List selectNodes(String arg0, String arg1, boolean arg2) {
	return null;
}

public List selectNodes(String arg0, String arg1) {
	return null;
}

public List selectNodes(String arg0) {
	return null;
}

public Object selectObject(String arg0) {
	return null;
}

public Node selectSingleNode(String arg0) {
	return null;
}

public void setDocument(Document arg0) {
}

public void setName(String arg0) {
}

public void setParent(Element arg0) {
}

public void setText(String arg0) {
}

/**
 * Parent links are not kept: setParent ignores its argument, getParent returns null, and detach
 * returns null too.
 */
public boolean supportsParent() {
	return false;
}

public String valueOf(String arg0) {
	return null;
}

public void write(Writer arg0) throws IOException {
}

public void add(Attribute arg0) {
}

public void add(CDATA arg0) {
}

public void add(Entity arg0) {
}

public void add(Namespace arg0) {
}

public void add(Text arg0) {
}

/**
 * Like the other add methods, addAttribute returns null, and setAttributeValue below stores
 * nothing, so attribute(name) stays null and attributeCount stays 0.
 */
public Element addAttribute(QName arg0, String arg1) {
	return null;
}

public Element addAttribute(String arg0, String arg1) {
	return null;
}

public Element addCDATA(String arg0) {
	return null;
}

public Element addComment(String arg0) {
	return null;
}

public Element addEntity(String arg0, String arg1) {
	return null;
}

public Element addNamespace(String arg0, String arg1) {
	return null;
}

public Element addProcessingInstruction(String arg0, Map arg1) {
	return null;
}

public Element addProcessingInstruction(String arg0, String arg1) {
	return null;
}

public Element addText(String arg0) {
	return null;
}

public List additionalNamespaces() {
	return null;
}

public void appendAttributes(Element arg0) {
}

public Attribute attribute(int arg0) {
	return null;
}

public Attribute attribute(QName arg0) {
	return null;
}

public Attribute attribute(String arg0) {
	return null;
}

public int attributeCount() {
	return 0;
}

public Iterator attributeIterator() {
	return null;
}

public String attributeValue(QName arg0, String arg1) {
	return null;
}

public String attributeValue(QName arg0) {
	return null;
}

/**
 * Ignores the default value in the second argument and returns null, so a caller that counts on
 * the default gets null.
 */
public String attributeValue(String arg0, String arg1) {
	return null;
}

public String attributeValue(String arg0) {
	return null;
}

public List attributes() {
	return null;
}

public Element createCopy() {
	return null;
}

public Element createCopy(QName arg0) {
	return null;
}

public Element createCopy(String arg0) {
	return null;
}

public List declaredNamespaces() {
	return null;
}

public Element element(QName arg0) {
	return null;
}

public Element element(String arg0) {
	return null;
}

public Iterator elementIterator() {
	return null;
}

public Iterator elementIterator(QName arg0) {
	return null;
}

public Iterator elementIterator(String arg0) {
	return null;
}

public String elementText(QName arg0) {
	return null;
}

public String elementText(String arg0) {
	return null;
}

public String elementTextTrim(QName arg0) {
	return null;
}

public String elementTextTrim(String arg0) {
	return null;
}

/**
 * elements() and its filtered forms return null rather than an empty list, as attributes() above
 * does.
 */
public List elements() {
	return null;
}

public List elements(QName arg0) {
	return null;
}

public List elements(String arg0) {
	return null;
}

public Object getData() {
	return null;
}

public Namespace getNamespace() {
	return null;
}

public Namespace getNamespaceForPrefix(String arg0) {
	return null;
}

public Namespace getNamespaceForURI(String arg0) {
	return null;
}

public String getNamespacePrefix() {
	return null;
}

public String getNamespaceURI() {
	return null;
}

public QName getQName() {
	return null;
}

public QName getQName(String arg0) {
	return null;
}

public String getQualifiedName() {
	return null;
}

/**
 * All the text getters return null, not an empty string, so string operations on their results
 * need a null check.
 */
public String getStringValue() {
	return null;
}

public String getText() {
	return null;
}

public String getTextTrim() {
	return null;
}

public Node getXPathResult(int arg0) {
	return null;
}

public boolean hasMixedContent() {
	return false;
}

public boolean isRootElement() {
	return false;
}

public boolean isTextOnly() {
	return false;
}

public boolean remove(Attribute arg0) {
	return false;
}

public boolean remove(CDATA arg0) {
	return false;
}

public boolean remove(Entity arg0) {
	return false;
}

public boolean remove(Namespace arg0) {
	return false;
}

public boolean remove(Text arg0) {
	return false;
}

public void setAttributeValue(QName arg0, String arg1) {
}

public void setAttributeValue(String arg0, String arg1) {
}

public void setAttributes(List arg0) {
}

public void setData(Object arg0) {
}

public void setQName(QName arg0) {
}

/**
 * clone is the only method that fails: it throws UnsupportedOperationException, while createCopy
 * above returns null.
 */
public Object clone() {
	throw new UnsupportedOperationException();
}

public List getNamespacesForURI(String arg0) {
	return null;
}
  }
