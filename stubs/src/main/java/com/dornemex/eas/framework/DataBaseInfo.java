// Stand-in for the platform's com.dornemex.eas.framework.DataBaseInfo.
package com.dornemex.eas.framework;

public class DataBaseInfo extends ObjectBaseInfo
{
    public DataBaseInfo() { this("id"); }
    protected DataBaseInfo(String pkField) { super(pkField); }
    public String getNumber() { return getString("number"); }
    public void setNumber(String item) { setString("number", item); }
    public String getName() { return getString("name"); }
    public void setName(String item) { setString("name", item); }
    /**
     * This stub ignores the locale and returns the one stored name; the platform keeps a name per
     * locale.
     */
    public String getName(java.util.Locale locale) { return getString("name"); }
    public void setName(String item, java.util.Locale locale) { setString("name", item); }
    public String getSimpleName() { return getString("simpleName"); }
    public void setSimpleName(String item) { setString("simpleName", item); }
    public String getDescription() { return getString("description"); }
    public void setDescription(String item) { setString("description", item); }
    public String getDescription(java.util.Locale locale) { return getString("description"); }
    public void setDescription(String item, java.util.Locale locale) { setString("description", item); }
    /** A base data object shows (and is keyed by) its name. */
    public String toString() { String n = getName(); return n != null ? n : super.toString(); }
}
