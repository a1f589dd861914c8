// Stand-in for the platform's com.dornemex.eas.scm.common.filter.ColConnFilterElement.
package com.dornemex.eas.scm.common.filter;

public class ColConnFilterElement extends AbstractFilterElement
{
    private final javax.swing.JComponent control;
    /** property is the id of the object (or one of the objects) chosen in the prompt box. */
    public ColConnFilterElement(String property, javax.swing.JComponent control) { super(property); this.control = control; }
    protected Object[] values() { return new Object[] { valueOf(control) }; }
    public void appendTo(com.dornemex.bos.metadata.entity.FilterInfo filter)
    {
        Object v = valueOf(control);
        if (v == null) return;
        if (v instanceof Object[]) {
            java.util.Set<Object> ids = new java.util.HashSet<Object>();
            for (Object o : (Object[]) v) ids.add(stored(o));
            add(filter, ids, com.dornemex.bos.metadata.query.util.CompareType.INCLUDE);
        } else {
            add(filter, stored(v), com.dornemex.bos.metadata.query.util.CompareType.EQUALS);
        }
    }
}
