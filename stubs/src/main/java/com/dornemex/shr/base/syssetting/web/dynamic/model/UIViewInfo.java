// Stand-in for the platform's com.dornemex.shr.base.syssetting.web.dynamic.model.UIViewInfo: a page view (its title and fields).
package com.dornemex.shr.base.syssetting.web.dynamic.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class UIViewInfo implements java.io.Serializable
{
    private String uipk;
    private String viewTitle;
    private final Map<String, FieldInfo> fields = new LinkedHashMap<String, FieldInfo>();
    public UIViewInfo(String uipk, String viewTitle) { this.uipk = uipk; this.viewTitle = viewTitle; }
    public String getUipk() { return uipk; }
    public String getViewTitle() { return viewTitle; }
    public void addField(FieldInfo f) { fields.put(f.getName(), f); }
    /** The view's field of that name, or null (the stand-in holds no view metadata of its own). */
    public FieldInfo getField(String name) { return fields.get(name); }
}
