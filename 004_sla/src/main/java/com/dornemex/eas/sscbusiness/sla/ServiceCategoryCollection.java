/*
 * Narrows AbstractObjectCollection to ServiceCategoryInfo elements, and each method delegates to
 * the inherited untyped operation and casts the result back.
 */
package com.dornemex.eas.sscbusiness.sla;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ServiceCategoryCollection extends AbstractObjectCollection 
{
    public ServiceCategoryCollection()
    {
        // The element class passed to the base class is the type that the get methods cast to.
        super(ServiceCategoryInfo.class);
    }
    public boolean add(ServiceCategoryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ServiceCategoryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ServiceCategoryInfo item)
    {
        return removeObject(item);
    }
    public ServiceCategoryInfo get(int index)
    {
        return(ServiceCategoryInfo)getObject(index);
    }
    /**
     * Looks an element up by key rather than by position, through the inherited getObject.
     */
    public ServiceCategoryInfo get(Object key)
    {
        return(ServiceCategoryInfo)getObject(key);
    }
    public void set(int index, ServiceCategoryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ServiceCategoryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Java picks the overload from the argument's static type, so a ServiceCategoryInfo held in an
     * Object variable is tested as a key, not as an element.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ServiceCategoryInfo item)
    {
        return super.indexOf(item);
    }
}
