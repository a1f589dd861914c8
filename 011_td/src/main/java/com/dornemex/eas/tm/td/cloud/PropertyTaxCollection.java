/*
 * Type-safe collection of PropertyTaxInfo objects that forwards each operation to
 * AbstractObjectCollection and casts what it reads back.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PropertyTaxCollection extends AbstractObjectCollection 
{
    public PropertyTaxCollection()
    {
        super(PropertyTaxInfo.class);
    }
    public boolean add(PropertyTaxInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(PropertyTaxCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(PropertyTaxInfo item)
    {
        return removeObject(item);
    }
    public PropertyTaxInfo get(int index)
    {
        return(PropertyTaxInfo)getObject(index);
    }
    /**
     * get(Object) looks up by key; an int argument binds to get(int) instead.
     */
    public PropertyTaxInfo get(Object key)
    {
        return(PropertyTaxInfo)getObject(key);
    }
    public void set(int index, PropertyTaxInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PropertyTaxInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PropertyTaxInfo item)
    {
        // The super qualifier is required: an unqualified indexOf(item) would bind to this same
        // overload and recurse until the stack overflows.
        return super.indexOf(item);
    }
}
