// Stand-in for the platform's com.dornemex.bos.metadata.query.QueryFieldInfo.
package com.dornemex.bos.metadata.query;

public class QueryFieldInfo
{
    private String name;
    private String displayName;
    public QueryFieldInfo() { }
    public QueryFieldInfo(String name, String displayName) { this.name = name; this.displayName = displayName; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDisplayName() { return displayName; }
    public String getDisplayName(java.util.Locale locale) { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getAlias() { return displayName; }
    private final java.util.Map extendedProperties = new java.util.HashMap();
    /** Further settings of the field (e.g. column width), by key. */
    public java.util.Map getExtendedProperties() { return extendedProperties; }
}
