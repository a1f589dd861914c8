// Stand-in for the platform's com.dornemex.bos.ctrl.common.variant.Variant.
package com.dornemex.bos.ctrl.common.variant;

public class Variant implements java.io.Serializable
{
    private Object value;

    public Variant()
    {
    }
    public Variant(Object value)
    {
        this.value = value;
    }
    public Object getValue()
    {
        return value;
    }
    public void setValue(Object value)
    {
        this.value = value;
    }
    public String toString()
    {
        return value == null ? "" : value.toString();
    }
    /** The empty value. */
    public static final Variant nullVariant = new Variant();
    public static final int VT_NULL = 0, VT_NUMBER = 5, VT_STRING = 8, VT_BOOLEAN = 11, VT_DATE = 7, VT_OBJECT = 9;
    public boolean isNull() { return value == null; }
    public boolean isEmpty() { return value == null || (value instanceof String && ((String) value).length() == 0); }
    public boolean isNumeric() { return value instanceof Number || (value instanceof String && toNumber((String) value) != null); }
    public boolean isNumber() { return value instanceof Number; }
    public boolean isString() { return value instanceof String; }
    public int getVt() { return value == null ? VT_NULL : value instanceof Number ? VT_NUMBER : value instanceof String ? VT_STRING : value instanceof Boolean ? VT_BOOLEAN : value instanceof java.util.Date ? VT_DATE : VT_OBJECT; }
    public java.math.BigDecimal toBigDecimal() throws SyntaxErrorException { if (value instanceof java.math.BigDecimal) return (java.math.BigDecimal) value; if (value instanceof Number) return new java.math.BigDecimal(value.toString()); if (value == null) return java.math.BigDecimal.ZERO; java.math.BigDecimal d = toNumber(value.toString()); if (d == null) throw new SyntaxErrorException("not a number: " + value); return d; }
    public boolean booleanValue() throws SyntaxErrorException { return value instanceof Boolean ? ((Boolean) value).booleanValue() : value instanceof Number ? ((Number) value).doubleValue() != 0 : value != null && Boolean.parseBoolean(value.toString()); }
    private static java.math.BigDecimal toNumber(String s) { try { return new java.math.BigDecimal(s.trim()); } catch (NumberFormatException e) { return null; } }
}
