// Stand-in for the platform's com.dornemex.bos.metadata.entity.FilterInfo: filter items joined by a mask string ("#0 and (#1 or #2)"),
// or a raw OQL condition given to the constructor.
package com.dornemex.bos.metadata.entity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterInfo implements java.io.Serializable, Cloneable
{
    private FilterItemCollection filterItems = new FilterItemCollection();
    private String maskString;
    private String oql;
    private SorterItemCollection sorter = new SorterItemCollection();

    public FilterInfo() { }
    /** The entry (sub-table) the filter is on, when not the head. */
    private String entryName;
    public String getEntryName() { return entryName; }
    public void setEntryName(String entryName) { this.entryName = entryName; }
    public FilterInfo(String oql) { this.oql = oql == null || oql.trim().length() == 0 ? null : oql; }
    public FilterInfo(FilterItemCollection items) { if (items != null) this.filterItems = items; }

    public FilterItemCollection getFilterItems() { return filterItems; }
    public void setFilterItems(FilterItemCollection items) { this.filterItems = items; }
    public String getMaskString() { return maskString; }
    public void setMaskString(String maskString) { this.maskString = maskString; }
    public SorterItemCollection getSorter() { return sorter; }
    public void setSorter(SorterItemCollection sorter) { this.sorter = sorter; }
    /** The raw OQL condition this filter was built from, if any. */
    public String getOql() { return oql; }

    /** The mask in effect: the given one, or every item joined by "and". */
    public String getEffectiveMask()
    {
        if (maskString != null && maskString.trim().length() > 0) return maskString;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < filterItems.size(); i++) b.append(i == 0 ? "" : " and ").append('#').append(i);
        return b.toString();
    }

    /** Joins another filter to this one with "and" / "or"; its item numbers are shifted past ours. */
    public void mergeFilter(FilterInfo other, String op) throws com.dornemex.bos.BOSException
    {
        if (other == null) return;
        String a = getEffectiveMask();
        String b = other.getEffectiveMask();
        final int shift = filterItems.size();
        Matcher m = Pattern.compile("#(\\d+)").matcher(b);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, "#" + (Integer.parseInt(m.group(1)) + shift));
        m.appendTail(sb);
        b = sb.toString();
        for (int i = 0; i < other.filterItems.size(); i++) filterItems.add(other.filterItems.get(i));
        if (other.oql != null) oql = oql == null ? other.oql : "(" + oql + ") " + op + " (" + other.oql + ")";
        if (a.length() == 0) maskString = b.length() == 0 ? null : b;
        else if (b.length() > 0) maskString = "(" + a + ") " + op + " (" + b + ")";
        else maskString = a;
    }
    public void appendFilterItem(String propertyName, Object value) { filterItems.add(new FilterItemInfo(propertyName, value)); }
    public Object clone()
    {
        FilterInfo c = new FilterInfo(oql);
        for (int i = 0; i < filterItems.size(); i++) c.filterItems.add(filterItems.get(i));
        c.maskString = maskString;
        c.sorter = sorter;
        return c;
    }
    /** The condition as SQL (the items with their values as literals, then the OQL). */
    public String toSql()
    {
        String s = getEffectiveMask();
        for (int i = filterItems.size() - 1; i >= 0; i--) s = s.replace("#" + i, filterItems.get(i).toSql());
        return oql == null ? s : s.length() == 0 ? oql : "(" + s + ") and (" + oql + ")";
    }
    public String toString()
    {
        String s = getEffectiveMask();
        for (int i = filterItems.size() - 1; i >= 0; i--) s = s.replace("#" + i, filterItems.get(i).toString());
        return oql == null ? s : s.length() == 0 ? oql : "(" + s + ") and (" + oql + ")";
    }
    /** The number of filter items. */
    public int size() { return filterItems.size(); }
}
