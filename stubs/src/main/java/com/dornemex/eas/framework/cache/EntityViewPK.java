// Stand-in for the platform's com.dornemex.eas.framework.cache.EntityViewPK.
package com.dornemex.eas.framework.cache;

public class EntityViewPK
{
    private com.dornemex.bos.metadata.entity.EntityViewInfo view;
    public EntityViewPK() { }
    public EntityViewPK(com.dornemex.bos.metadata.entity.EntityViewInfo view) { this.view = view; }
    public com.dornemex.bos.metadata.entity.EntityViewInfo getView() { return view; }
    /** The key of the view: its text. */
    public String toString() { return view == null ? "" : String.valueOf(view); }
}
