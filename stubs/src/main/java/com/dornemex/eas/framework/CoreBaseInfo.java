// Stand-in for the platform's com.dornemex.eas.framework.CoreBaseInfo.
package com.dornemex.eas.framework;

public class CoreBaseInfo extends com.dornemex.bos.dao.AbstractObjectValue
{
    public CoreBaseInfo() { this("id"); }
    protected CoreBaseInfo(String pkField) { super(pkField); }
    public com.dornemex.bos.util.BOSUuid getId() { return getBOSUuid("id"); }
    public void setId(com.dornemex.bos.util.BOSUuid id) { put("id", id); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return getId() == null ? null : getId().getType(); }
    /**
     * This stub ignores the locale; the platform keeps a separate value per locale for
     * multilingual fields.
     */
    public Object get(String key, java.util.Locale locale) { return get(key); }
    public void put(String key, Object value, java.util.Locale locale) { put(key, value); }
    public String getString(String key, java.util.Locale locale) { return getString(key); }
    public void setString(String key, String value, java.util.Locale locale) { setString(key, value); }
    /** A short description of the object for the operation log: its number, else its id. */
    public String getLogInfo() { Object n = get("number"); return n != null ? n.toString() : String.valueOf(get("id")); }
}
