// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.BizDataFormat.
package com.dornemex.bos.ctrl.extendcontrols;

public class BizDataFormat
{
/** A display format such as "$number$ $name$": each $property$ is replaced by the value's property. */
    private final String format;
    public BizDataFormat(String format) { this.format = format; }
    public String getFormat() { return format; }
    public String format(Object value) { return format(format, value); }
    public String valueToString(Object value) { return format(format, value); }

    public static String format(String format, Object value)
    {
        if (value == null) return "";
        if (!(value instanceof com.dornemex.bos.dao.IObjectValue) || format == null) return value.toString();
        com.dornemex.bos.dao.IObjectValue ov = (com.dornemex.bos.dao.IObjectValue) value;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$([\\w.]+)\\$").matcher(format);
        StringBuffer b = new StringBuffer();
        while (m.find()) {
            Object p = ov.get(m.group(1));
            m.appendReplacement(b, java.util.regex.Matcher.quoteReplacement(p == null ? "" : p.toString()));
        }
        m.appendTail(b);
        return b.toString();
    }
}
