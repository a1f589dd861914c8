// Stand-in for the platform's com.dornemex.eas.scm.common.filter.CompositeFilterElement.
package com.dornemex.eas.scm.common.filter;

public class CompositeFilterElement extends AbstractFilterElement
{
    private final java.util.List<AbstractFilterElement> elements = new java.util.ArrayList<AbstractFilterElement>();
    /** The conditions of all its elements together (the argument is the platform's connection type; all are joined with AND). */
    public CompositeFilterElement(int connectType) { super(null); }
    public void add(AbstractFilterElement element) { elements.add(element); }
    public java.util.List<AbstractFilterElement> getElements() { return elements; }
    protected Object[] values() { return new Object[0]; }
    public String verify()
    {
        for (AbstractFilterElement e : elements) { String m = e.verify(); if (m != null) return m; }
        return null;
    }
    public void appendTo(com.dornemex.bos.metadata.entity.FilterInfo filter)
    {
        for (AbstractFilterElement e : elements) e.appendTo(filter);
    }
}
