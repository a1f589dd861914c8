// Stand-in for the platform's com.dornemex.eas.scm.common.filter.RangeFilterElement.
package com.dornemex.eas.scm.common.filter;

public class RangeFilterElement extends AbstractFilterElement
{
    private final javax.swing.JComponent from;
    private final javax.swing.JComponent to;
    /** property >= the "from" control's value and <= the "to" control's value, each when given. */
    public RangeFilterElement(String property, javax.swing.JComponent from, javax.swing.JComponent to) { super(property); this.from = from; this.to = to; }
    protected Object[] values() { return new Object[] { valueOf(from), valueOf(to) }; }
    public void appendTo(com.dornemex.bos.metadata.entity.FilterInfo filter)
    {
        Object a = valueOf(from), b = valueOf(to);
        if (a != null) add(filter, a instanceof com.dornemex.eas.framework.DataBaseInfo ? ((com.dornemex.eas.framework.DataBaseInfo) a).getNumber() : stored(a), com.dornemex.bos.metadata.query.util.CompareType.GREATER_EQUALS);
        if (b != null) add(filter, b instanceof com.dornemex.eas.framework.DataBaseInfo ? ((com.dornemex.eas.framework.DataBaseInfo) b).getNumber() : stored(b), com.dornemex.bos.metadata.query.util.CompareType.LESS_EQUALS);
    }
}
