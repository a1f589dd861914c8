// Stand-in for the platform's com.dornemex.bos.dao.query.BizEnumValueDTO.
package com.dornemex.bos.dao.query;

public class BizEnumValueDTO implements java.io.Serializable
{
    /** An enum column's value in a query row: the stored value and the text shown. */
    private Object value;
    private String alias;

    public BizEnumValueDTO() { }
    public BizEnumValueDTO(Object value, String alias) { this.value = value; this.alias = alias; }
    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
    public String getString() { return value == null ? null : value.toString(); }
    public int getInt() { return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value).trim()); }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String toString() { return alias != null ? alias : getString(); }
}
