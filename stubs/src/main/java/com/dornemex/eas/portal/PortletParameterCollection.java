// Stand-in for the platform's com.dornemex.eas.portal.PortletParameterCollection.
package com.dornemex.eas.portal;

public class PortletParameterCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public PortletParameterCollection() { super(PortletParameterInfo.class); }
    public boolean add(PortletParameterInfo item) { return addObject(item); }
    public PortletParameterInfo get(int index) { return (PortletParameterInfo) getObject(index); }
}
