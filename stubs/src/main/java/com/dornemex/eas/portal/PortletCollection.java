// Stand-in for the platform's com.dornemex.eas.portal.PortletCollection.
package com.dornemex.eas.portal;

public class PortletCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public PortletCollection() { super(PortletInfo.class); }
    public boolean add(PortletInfo item) { return addObject(item); }
    public PortletInfo get(int index) { return (PortletInfo) getObject(index); }
}
