/*
 * Narrows AbstractObjectCollection to ServiceItemInfo elements, and each method delegates to the
 * inherited untyped operation and casts the result back.
 */
package com.dornemex.eas.sscbusiness.sla;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ServiceItemCollection extends AbstractObjectCollection 
{
    public ServiceItemCollection()
    {
        // The element class given to the base class is the type that the get methods cast to.
        super(ServiceItemInfo.class);
    }
    public boolean add(ServiceItemInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ServiceItemCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ServiceItemInfo item)
    {
        return removeObject(item);
    }
    public ServiceItemInfo get(int index)
    {
        return(ServiceItemInfo)getObject(index);
    }
    /**
     * Looks an element up by key rather than by position.
     */
    public ServiceItemInfo get(Object key)
    {
        return(ServiceItemInfo)getObject(key);
    }
    public void set(int index, ServiceItemInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ServiceItemInfo item)
    {
        return containsObject(item);
    }
    /**
     * The overload is chosen from the static argument type, so a ServiceItemInfo held in an Object
     * variable is tested as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ServiceItemInfo item)
    {
        return super.indexOf(item);
    }
}
