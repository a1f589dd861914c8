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
    /** A condition given as text: conditions "property op value" (=, <>, !=, >, >=, <, <=, like, not like, in (...), not in (...), is [not] null;
     *  values quoted strings, numbers, {ts'…'}/{d'…'} or null) joined by and/or and brackets become the filter's items and mask; other text
     *  stays a raw OQL condition. */
    public FilterInfo(String oql)
    {
        this.oql = oql == null || oql.trim().length() == 0 ? null : oql;
        if (this.oql != null) parse(this.oql);
    }
    private static final Pattern TOKEN = Pattern.compile("\\s*('(?:[^']|'')*'|\\{\\s*(?:ts|d)\\s*'[^']*'\\s*\\}|-?\\d+(?:\\.\\d+)?(?![\\w.])|<>|!=|>=|<=|=|>|<|\\(|\\)|,|[A-Za-z_][\\w]*(?:\\.[A-Za-z_][\\w]*)*)");
    private void parse(String text)
    {
        java.util.List<String> t = new java.util.ArrayList<String>();
        Matcher m = TOKEN.matcher(text);
        int at = 0;
        while (m.find(at) && m.start() == at) { t.add(m.group(1)); at = m.end(); }
        if (text.substring(at).trim().length() > 0) return;
        FilterItemCollection items = new FilterItemCollection();
        StringBuilder mask = new StringBuilder();
        int[] pos = { 0 };
        if (!expr(t, pos, items, mask) || pos[0] != t.size() || items.size() == 0) return;
        filterItems = items;
        maskString = mask.toString();
        oql = null;
    }
    private static boolean expr(java.util.List<String> t, int[] pos, FilterItemCollection items, StringBuilder mask)
    {
        while (true) {
            if (pos[0] < t.size() && t.get(pos[0]).equals("(")) {
                pos[0]++;
                mask.append('(');
                if (!expr(t, pos, items, mask) || pos[0] >= t.size() || !t.get(pos[0]++).equals(")")) return false;
                mask.append(')');
            } else if (!condition(t, pos, items, mask)) return false;
            if (pos[0] < t.size() && t.get(pos[0]).matches("(?i)and|or")) mask.append(' ').append(t.get(pos[0]++).toLowerCase()).append(' ');
            else return true;
        }
    }
    private static boolean condition(java.util.List<String> t, int[] pos, FilterItemCollection items, StringBuilder mask)
    {
        if (pos[0] + 2 > t.size() || !t.get(pos[0]).matches("[a-z]\\w*(\\.[a-z]\\w*)*") || t.get(pos[0]).matches("(?i)and|or|not|null|is|in|like|select")) return false;
        String property = t.get(pos[0]++);
        String op = t.get(pos[0]++).toLowerCase();
        if (op.equals("not") || op.equals("is") && pos[0] < t.size() && t.get(pos[0]).equalsIgnoreCase("not")) op += " " + t.get(pos[0]++).toLowerCase();
        com.dornemex.bos.metadata.query.util.CompareType type;
        Object value = null;
        if (op.equals("is") || op.equals("is not")) {
            if (pos[0] >= t.size() || !t.get(pos[0]++).equalsIgnoreCase("null")) return false;
            type = op.equals("is") ? com.dornemex.bos.metadata.query.util.CompareType.IS : com.dornemex.bos.metadata.query.util.CompareType.ISNOT;
        } else if (op.equals("in") || op.equals("not in")) {
            if (pos[0] >= t.size() || !t.get(pos[0]++).equals("(")) return false;
            java.util.List<Object> list = new java.util.ArrayList<Object>();
            while (true) {
                Object[] v = new Object[1];
                if (!value(t, pos, v)) return false;
                list.add(v[0]);
                if (pos[0] >= t.size()) return false;
                String sep = t.get(pos[0]++);
                if (sep.equals(")")) break;
                if (!sep.equals(",")) return false;
            }
            value = list;
            type = op.equals("in") ? com.dornemex.bos.metadata.query.util.CompareType.INCLUDE : com.dornemex.bos.metadata.query.util.CompareType.NOTINCLUDE;
        } else {
            type = op.equals("!=") ? com.dornemex.bos.metadata.query.util.CompareType.NOTEQUALS : op.equals("not like") ? com.dornemex.bos.metadata.query.util.CompareType.NOTLIKE : null;
            for (String[] o : new String[][] {{"=", "EQUALS"}, {"<>", "NOTEQUALS"}, {">", "GREATER"}, {">=", "GREATER_EQUALS"}, {"<", "LESS"}, {"<=", "LESS_EQUALS"}, {"like", "LIKE"}})
                if (o[0].equals(op)) type = com.dornemex.bos.metadata.query.util.CompareType.getEnum(o[1]);
            Object[] v = new Object[1];
            if (type == null || !value(t, pos, v)) return false;
            value = v[0];
        }
        mask.append('#').append(items.size());
        items.add(new FilterItemInfo(property, value, type));
        return true;
    }
    private static boolean value(java.util.List<String> t, int[] pos, Object[] v)
    {
        if (pos[0] >= t.size()) return false;
        String s = t.get(pos[0]++);
        if (s.startsWith("'")) v[0] = s.substring(1, s.length() - 1).replace("''", "'");
        else if (s.startsWith("{")) {
            String d = s.substring(s.indexOf('\'') + 1, s.lastIndexOf('\''));
            v[0] = d.trim().length() <= 10 ? new java.sql.Timestamp(java.sql.Date.valueOf(d.trim()).getTime()) : java.sql.Timestamp.valueOf(d.trim());
        } else if (s.matches("-?\\d+")) v[0] = s.length() < 10 ? (Object) Integer.valueOf(s) : new java.math.BigDecimal(s);
        else if (s.matches("-?\\d+\\.\\d+")) v[0] = new java.math.BigDecimal(s);
        else if (s.equalsIgnoreCase("null")) v[0] = null;
        else return false;
        return true;
    }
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
    /** The condition as text that reads back as the same filter (as toSql). */
    public String toString() { return toSql(); }
    /** The number of filter items. */
    public int size() { return filterItems.size(); }
}
