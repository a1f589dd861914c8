/*
 * Typed list of PropertyEstateCerEntryInfo objects on AbstractObjectCollection, and the container
 * that PropertyEstateCerEntry's collection queries return. The constructor fixes the element
 * class, and each method forwards to the untyped inherited call, casting results back to
 * PropertyEstateCerEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PropertyEstateCerEntryCollection extends AbstractObjectCollection
{   
    public PropertyEstateCerEntryCollection()
    {
        super(PropertyEstateCerEntryInfo.class);
    }
    public boolean add(PropertyEstateCerEntryInfo item)
    {
		return addObject(item);
    }
    public boolean addCollection(PropertyEstateCerEntryCollection item)
    {
		return addObjectCollection(item);
    }
    public boolean remove(PropertyEstateCerEntryInfo item)
    {
        return removeObject(item);
    }
    /**
     * An int argument selects this positional overload; a boxed Integer selects get(Object) and a
     * key lookup instead.
     */
    public PropertyEstateCerEntryInfo get(int index)
    {
        return(PropertyEstateCerEntryInfo)getObject(index);
    }
    public PropertyEstateCerEntryInfo get(Object key)
    {
        return (PropertyEstateCerEntryInfo)getObject(key);
    }
    public void set(int index, PropertyEstateCerEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PropertyEstateCerEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Key-based test, as opposed to contains(PropertyEstateCerEntryInfo), which looks for the item
     * itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PropertyEstateCerEntryInfo item)
    {
        return super.indexOf(item);
    }
}
