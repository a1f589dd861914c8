// Stand-in for the platform's com.dornemex.bos.Context: the caller's session (user, locale, data centre) plus named attributes.
package com.dornemex.bos;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Context implements java.io.Serializable
{
    private final Map<Object, Object> attributes = new HashMap<Object, Object>();
    // the platform's language code L2 (simplified Chinese): the project's SQL names localized columns "FName_" + locale, i.e. FName_l2
    private Locale locale = new Locale("L2");
    private IObjectPK caller = new ObjectUuidPK("256c221a-0106-1000-e000-10d7c0a813f413B7DE7F");
    private String userName = "administrator";
    private String ais = "eas";
    private final String contextID = java.util.UUID.randomUUID().toString();

    public Context() { }
    public Object get(Object key) { return attributes.get(key); }
    public Object put(Object key, Object value) { return attributes.put(key, value); }
    public Object remove(Object key) { return attributes.remove(key); }
    public Locale getLocale() { return locale; }
    public void setLocale(Locale locale) { this.locale = locale; }
    public Locale getOriginLocale() { return locale; }
    public IObjectPK getCaller() { return caller; }
    public void setCaller(IObjectPK caller) { this.caller = caller; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getAIS() { return ais; }
    public void setAIS(String ais) { this.ais = ais; }
    public String getContextID() { return contextID; }
    public String getClientHostIP() { return "127.0.0.1"; }
}
