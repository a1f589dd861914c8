// Stand-in for the platform's com.dornemex.bos.metadata.entity.FilterItemInfo: one condition "property operator value".
package com.dornemex.bos.metadata.entity;

import com.dornemex.bos.metadata.query.util.CompareType;

public class FilterItemInfo implements java.io.Serializable, Cloneable
{
    private String propertyName;
    private Object compareValue;
    private CompareType compareType;

    public FilterItemInfo() { }
    public FilterItemInfo(String propertyName, Object compareValue) { this(propertyName, compareValue, CompareType.EQUALS); }
    public FilterItemInfo(String propertyName, Object compareValue, CompareType compareType)
    {
        this.propertyName = propertyName;
        this.compareValue = compareValue;
        this.compareType = compareType == null ? CompareType.EQUALS : compareType;
    }
    /** A condition whose value may name a property, and whose property may be a function of columns ("upper(name)"). */
    public FilterItemInfo(String propertyName, Object compareValue, CompareType compareType, boolean compareValueIsProperty, boolean funcCol)
    {
        this(propertyName, compareValue, compareType);
        this.compareValueIsProperty = compareValueIsProperty;
        this.funcCol = funcCol;
    }
    private boolean compareValueIsProperty;
    private boolean funcCol;
    public boolean isCompareValueIsProperty() { return compareValueIsProperty; }
    public void setCompareValueIsProperty(boolean b) { compareValueIsProperty = b; }
    public boolean isFuncCol() { return funcCol; }
    public void setFuncCol(boolean b) { funcCol = b; }
    /** The column names inside a function column ("upper(a.name)" gives [a.name]); the property itself otherwise. */
    public java.util.List getFieldList()
    {
        java.util.List l = new java.util.ArrayList();
        String p = propertyName == null ? "" : propertyName;
        int a = p.lastIndexOf('('), b = p.indexOf(')', a + 1);
        String in = a >= 0 && b > a ? p.substring(a + 1, b) : p;
        for (String f : in.split(",")) if (f.trim().length() > 0) l.add(f.trim());
        return l;
    }
    /** A condition written out, "property operator 'value'" (like, not like, =, <>, >=, <=, >, <). */
    public FilterItemInfo(String condition)
    {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)^\\s*(\\S+)\\s+(not\\s+like|like|<>|>=|<=|=|>|<)\\s+'(.*)'\\s*$").matcher(condition == null ? "" : condition);
        if (m.matches()) {
            String op = m.group(2).toLowerCase().replaceAll("\\s+", " ");
            this.propertyName = m.group(1);
            this.compareValue = m.group(3).replace("''", "'");
            this.compareType = "like".equals(op) ? CompareType.LIKE : "not like".equals(op) ? CompareType.NOTLIKE : "<>".equals(op) ? CompareType.NOTEQUALS
                : ">=".equals(op) ? CompareType.GREATER_EQUALS : "<=".equals(op) ? CompareType.LESS_EQUALS : ">".equals(op) ? CompareType.GREATER
                : "<".equals(op) ? CompareType.LESS : CompareType.EQUALS;
        } else {
            this.propertyName = condition;
            this.compareType = CompareType.EQUALS;
        }
    }
    public String getPropertyName() { return propertyName; }
    public void setPropertyName(String propertyName) { this.propertyName = propertyName; }
    public Object getCompareValue() { return compareValue; }
    public void setCompareValue(Object compareValue) { this.compareValue = compareValue; }
    public CompareType getCompareType() { return compareType; }
    public void setCompareType(CompareType compareType) { this.compareType = compareType; }
    public Object clone() { try { return super.clone(); } catch (CloneNotSupportedException e) { throw new IllegalStateException(e); } }
    /** The condition as text that a FilterInfo reads back (as toSql). */
    public String toString() { return toSql(); }
    /** The condition as SQL: a value as a literal (a string quoted), a set as "in (...)", a missing value as "is null". */
    public String toSql()
    {
        String n = compareType.getName();
        Object v = compareValue;
        if (n.equals("EMPTY") || n.equals("NOTEMPTY")) return propertyName + (n.equals("EMPTY") ? " is null" : " is not null");
        if (v == null || (n.startsWith("IS") && "null".equalsIgnoreCase(v.toString().trim())))
            return propertyName + (n.equals("NOTEQUALS") || n.equals("ISNOT") ? " is not null" : " is null");
        if (n.equals("INCLUDE") || n.equals("NOTINCLUDE") || n.equals("INNER")) {
            java.util.Collection items = v instanceof java.util.Collection ? (java.util.Collection) v : v instanceof Object[] ? java.util.Arrays.asList((Object[]) v) : null;
            String s = v.toString().trim();
            if (items == null && s.startsWith("(") && s.endsWith(")")) s = s.substring(1, s.length() - 1);
            else if (items == null && !s.toLowerCase().startsWith("select") && s.indexOf('\'') < 0) items = java.util.Arrays.asList(s.split("\\s*,\\s*"));
            if (items != null) {
                StringBuilder b = new StringBuilder();
                for (Object o : items) b.append(b.length() == 0 ? "" : ",").append(literal(o));
                s = b.length() == 0 ? "null" : b.toString();
            }
            return propertyName + (n.equals("NOTINCLUDE") ? " not in (" : " in (") + s + ")";
        }
        return propertyName + " " + compareType.getValue() + " " + literal(v);
    }
    private static String literal(Object v)
    {
        if (v instanceof com.dornemex.util.enums.Enum) v = ((com.dornemex.util.enums.Enum) v).rawValue();
        if (v instanceof com.dornemex.bos.dao.IObjectValue) v = ((com.dornemex.bos.dao.IObjectValue) v).get("id");
        if (v == null) return "null";
        if (v instanceof Number) return v.toString();
        if (v instanceof Boolean) return ((Boolean) v) ? "1" : "0";
        if (v instanceof java.util.Date) return "{ts'" + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((java.util.Date) v) + "'}";
        return "'" + v.toString().replace("'", "''") + "'";
    }
    /** The item's states by name: propertyName, compareValue and compareType. */
    public com.dornemex.bos.dao.xml.impl.MapStateManager getStateManager()
    {
        java.util.Map<String, Object> m = new java.util.HashMap<String, Object>();
        m.put("propertyName", propertyName);
        m.put("compareValue", compareValue);
        m.put("compareType", compareType);
        return new com.dornemex.bos.dao.xml.impl.MapStateManager(m);
    }
    public Object get(String key) { return getStateManager().getStateValue(key); }
}
