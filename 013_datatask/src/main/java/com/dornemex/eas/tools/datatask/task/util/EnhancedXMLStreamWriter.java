/*
 * Wraps an XMLStreamWriter and lays out its output by writing newline-and-indent text before start
 * tags, empty elements, comments and some end tags. It tracks the nesting depth and whether the
 * current element has had an element child or text. Text and attribute values pass through clean;
 * every other call goes straight to the wrapped writer. A root a with a child b holding "x" comes
 * out as "<a>\n  <b>x</b>\n</a>".
 */
package com.dornemex.eas.tools.datatask.task.util;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Wraps a StAX writer: indents elements (one line per element, two spaces a level), writes null
 * text as empty and leaves out characters XML 1.0 does not allow.
 */
public class EnhancedXMLStreamWriter implements XMLStreamWriter
{
    private static final String INDENT = "  ";
    private final XMLStreamWriter out;
    /**
     * Number of elements opened through this wrapper and not yet closed; empty elements do not
     * change it.
     */
    private int depth = 0;
    /** Whether the element just closed (or opened) had child elements / text. */
    private boolean hasChild = false;
    private boolean hasText = false;

    public EnhancedXMLStreamWriter(XMLStreamWriter out)
    {
        this.out = out;
    }

    /**
     * The indent is written as character data, so it becomes whitespace text in the document;
     * level 2 writes "\n" followed by four spaces.
     */
    private void newLine(int level) throws XMLStreamException
    {
        StringBuilder sb = new StringBuilder("\n");
        for (int i = 0; i < level; i++)
            sb.append(INDENT);
        out.writeCharacters(sb.toString());
    }
    private void beforeStart() throws XMLStreamException
    {
        // The first start tag at depth 0 gets no newline, so the root follows the XML declaration
        // directly. The flags are then reset because the new element has no content yet.
        if (depth > 0 || hasChild)
            newLine(depth);
        hasChild = false;
        hasText = false;
    }
    private void beforeEnd() throws XMLStreamException
    {
        // Runs after depth has been lowered, so the end tag lines up with its start tag. It starts
        // a new line only if the element had a child and its last content was not text. It then
        // marks the parent as having a child.
        if (hasChild && !hasText)
            newLine(depth);
        hasChild = true;
        hasText = false;
    }
    static String clean(String text)
    {
        // A null value becomes empty, so callers never pass null to the wrapped writer.
        if (text == null)
            return "";
        StringBuilder sb = null;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Keeps only the XML 1.0 character ranges (tab, LF, CR, 0x20-0xD7FF, 0xE000-0xFFFD)
            // plus surrogate chars, so 0xFFFE and 0xFFFF are also dropped.
            boolean ok = c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD)
                    || Character.isSurrogate(c);
            if (!ok && sb == null)
                sb = new StringBuilder(text.substring(0, i));
            else if (ok && sb != null)
                sb.append(c);
        }
        return sb == null ? text : sb.toString();
    }

    public void writeStartElement(String localName) throws XMLStreamException
    {
        beforeStart();
        out.writeStartElement(localName);
        // Raised after the tag is written, so this element's children indent one level deeper.
        depth++;
    }
    public void writeStartElement(String namespaceURI, String localName) throws XMLStreamException
    {
        beforeStart();
        out.writeStartElement(namespaceURI, localName);
        depth++;
    }
    public void writeStartElement(String prefix, String localName, String namespaceURI) throws XMLStreamException
    {
        beforeStart();
        out.writeStartElement(prefix, localName, namespaceURI);
        depth++;
    }
    public void writeEmptyElement(String namespaceURI, String localName) throws XMLStreamException
    {
        beforeStart();
        out.writeEmptyElement(namespaceURI, localName);
        // An empty element gets no end call, so depth stays the same. It only marks the parent as
        // having a child, which puts the parent's end tag on its own line.
        hasChild = true;
    }
    public void writeEmptyElement(String prefix, String localName, String namespaceURI) throws XMLStreamException
    {
        beforeStart();
        out.writeEmptyElement(prefix, localName, namespaceURI);
        hasChild = true;
    }
    public void writeEmptyElement(String localName) throws XMLStreamException
    {
        beforeStart();
        out.writeEmptyElement(localName);
        hasChild = true;
    }
    public void writeEndElement() throws XMLStreamException
    {
        // Lowered before beforeEnd so the end tag is indented to its start tag's level.
        depth--;
        beforeEnd();
        out.writeEndElement();
    }
    public void writeEndDocument() throws XMLStreamException
    {
        // Closes every element still open through this wrapper, laid out the same way as explicit
        // end calls.
        while (depth > 0)
            writeEndElement();
        out.writeEndDocument();
    }
    public void close() throws XMLStreamException
    {
        out.close();
    }
    public void flush() throws XMLStreamException
    {
        out.flush();
    }
    public void writeAttribute(String localName, String value) throws XMLStreamException
    {
        // Only the value is cleaned; names are passed on as given.
        out.writeAttribute(localName, clean(value));
    }
    public void writeAttribute(String prefix, String namespaceURI, String localName, String value) throws XMLStreamException
    {
        out.writeAttribute(prefix, namespaceURI, localName, clean(value));
    }
    public void writeAttribute(String namespaceURI, String localName, String value) throws XMLStreamException
    {
        out.writeAttribute(namespaceURI, localName, clean(value));
    }
    public void writeNamespace(String prefix, String namespaceURI) throws XMLStreamException
    {
        out.writeNamespace(prefix, namespaceURI);
    }
    public void writeDefaultNamespace(String namespaceURI) throws XMLStreamException
    {
        out.writeDefaultNamespace(namespaceURI);
    }
    public void writeComment(String data) throws XMLStreamException
    {
        // Laid out like an empty element: it goes on its own indented line and counts as a child.
        beforeStart();
        out.writeComment(data);
        hasChild = true;
    }
    public void writeProcessingInstruction(String target) throws XMLStreamException
    {
        // Processing instructions are written inline, with no newline and no change to the layout
        // state.
        out.writeProcessingInstruction(target);
    }
    public void writeProcessingInstruction(String target, String data) throws XMLStreamException
    {
        out.writeProcessingInstruction(target, data);
    }
    public void writeCData(String data) throws XMLStreamException
    {
        // Marks text, so the end tag stays on the same line. The CDATA content is not cleaned;
        // only null becomes empty.
        hasText = true;
        out.writeCData(data == null ? "" : data);
    }
    public void writeDTD(String dtd) throws XMLStreamException
    {
        out.writeDTD(dtd);
    }
    public void writeEntityRef(String name) throws XMLStreamException
    {
        // An entity reference counts as text for layout.
        hasText = true;
        out.writeEntityRef(name);
    }
    public void writeStartDocument() throws XMLStreamException
    {
        // The start-document calls leave depth and the flags untouched.
        out.writeStartDocument();
    }
    public void writeStartDocument(String version) throws XMLStreamException
    {
        out.writeStartDocument(version);
    }
    public void writeStartDocument(String encoding, String version) throws XMLStreamException
    {
        out.writeStartDocument(encoding, version);
    }
    public void writeCharacters(String text) throws XMLStreamException
    {
        // Marks text so the closing tag stays on this line, for example "<b>x</b>".
        hasText = true;
        out.writeCharacters(clean(text));
    }
    public void writeCharacters(char[] text, int start, int len) throws XMLStreamException
    {
        // The char range is copied into a String so it gets the same cleaning and text marking.
        writeCharacters(new String(text, start, len));
    }
    public String getPrefix(String uri) throws XMLStreamException
    {
        return out.getPrefix(uri);
    }
    public void setPrefix(String prefix, String uri) throws XMLStreamException
    {
        out.setPrefix(prefix, uri);
    }
    public void setDefaultNamespace(String uri) throws XMLStreamException
    {
        out.setDefaultNamespace(uri);
    }
    public void setNamespaceContext(NamespaceContext context) throws XMLStreamException
    {
        out.setNamespaceContext(context);
    }
    public NamespaceContext getNamespaceContext()
    {
        return out.getNamespaceContext();
    }
    public Object getProperty(String name) throws IllegalArgumentException
    {
        return out.getProperty(name);
    }
}
