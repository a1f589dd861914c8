// Stand-in for the platform's com.dornemex.bos.metadata.access.entity.PropertySelect: which properties (and which of their attributes) a metadata query reads.
package com.dornemex.bos.metadata.access.entity;

public class PropertySelect
{
    final java.util.Set<String> names = new java.util.LinkedHashSet<String>();
    boolean all;

    public PropertySelect select(String property, String fields) { add(property); return this; }
    public PropertySelect select(String[] properties, String[] fields) { for (String p : properties) add(p); return this; }
    public PropertySelect select(String[] properties) { for (String p : properties) add(p); return this; }
    public PropertySelect selectOwnProperty(String[] properties, String[] fields) { return select(properties, fields); }
    private void add(String p) { if ("*".equals(p)) all = true; else names.add(p); }
}
