// Stand-in for the platform's com.dornemex.eas.scm.common.filter.AbstractFilterElement: one condition of a bill filter panel, read from its controls.
package com.dornemex.eas.scm.common.filter;

import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.scm.common.verify.VerifyItem;
import com.dornemex.eas.scm.common.verify.VerifyType;

public abstract class AbstractFilterElement
{
    protected final String property;
    private final java.util.List<VerifyItem> verifyItems = new java.util.ArrayList<VerifyItem>();
    protected AbstractFilterElement(String property) { this.property = property; }
    public String getProperty() { return property; }
    public void addVerifyItem(VerifyItem item) { verifyItems.add(item); }
    /** Adds this element's conditions to the filter. */
    public abstract void appendTo(FilterInfo filter);
    /** The values the element checks: one for a single value, two for a range. */
    protected abstract Object[] values();
    /** The message of the first check that fails, or null. */
    public String verify()
    {
        Object[] v = values();
        for (VerifyItem item : verifyItems) {
            if (item.getType() == VerifyType.REQUIRED_TYPE && (v.length == 0 || v[0] == null)) return item.getMessage();
            if (item.getType() == VerifyType.LESS_EQUAL_TYPE && v.length == 2 && v[0] instanceof Comparable && v[1] != null
                && v[0].getClass().isInstance(v[1]) && ((Comparable) v[0]).compareTo(v[1]) > 0) return item.getMessage();
        }
        return null;
    }
    /** The value of a control: a prompt box's data, a combo box's item, a date or number field's value, else the text. */
    protected static Object valueOf(javax.swing.JComponent c)
    {
        if (c == null) return null;
        try {
            java.lang.reflect.Method m = c.getClass().getMethod("getData");
            return empty(m.invoke(c));
        } catch (NoSuchMethodException e) {
            // no data property
        } catch (Exception e) {
            return null;
        }
        if (c instanceof javax.swing.JComboBox) return ((javax.swing.JComboBox) c).getSelectedItem();
        if (c instanceof javax.swing.JFormattedTextField) return ((javax.swing.JFormattedTextField) c).getValue();
        if (c instanceof javax.swing.text.JTextComponent) return empty(((javax.swing.text.JTextComponent) c).getText());
        if (c instanceof javax.swing.AbstractButton) return Boolean.valueOf(((javax.swing.AbstractButton) c).isSelected());
        return null;
    }
    private static Object empty(Object v) { return v == null || v.toString().trim().length() == 0 ? null : v; }
    /** The value as stored: an object's id, an enum's value. */
    protected static Object stored(Object v)
    {
        if (v instanceof com.dornemex.eas.framework.CoreBaseInfo) return String.valueOf(((com.dornemex.eas.framework.CoreBaseInfo) v).getId());
        if (v instanceof com.dornemex.util.enums.Enum) return ((com.dornemex.util.enums.Enum) v).rawValue();
        return v;
    }
    protected void add(FilterInfo filter, Object value, CompareType type)
    {
        filter.getFilterItems().add(new FilterItemInfo(property, value, type));
    }
}
