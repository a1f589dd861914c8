// Stand-in for the platform's com.dornemex.eas.scm.common.filter.SingleFilterElement.
package com.dornemex.eas.scm.common.filter;

public class SingleFilterElement extends AbstractFilterElement
{
    private final javax.swing.JComponent control;
    private final Object ignoreValue;
    /** A condition property = control value; no condition while the control shows ignoreValue. */
    public SingleFilterElement(String property, javax.swing.JComponent control, Object ignoreValue) { super(property); this.control = control; this.ignoreValue = ignoreValue; }
    public SingleFilterElement(String property, javax.swing.JComponent control) { this(property, control, null); }
    protected Object[] values() { return new Object[] { valueOf(control) }; }
    public void appendTo(com.dornemex.bos.metadata.entity.FilterInfo filter)
    {
        Object v = valueOf(control);
        if (v == null || v.equals(ignoreValue)) return;
        add(filter, stored(v), com.dornemex.bos.metadata.query.util.CompareType.EQUALS);
    }
}
