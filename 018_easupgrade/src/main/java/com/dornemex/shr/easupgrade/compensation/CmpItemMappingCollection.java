/*
 * Typed wrapper over AbstractObjectCollection for CmpItemMappingInfo elements. Every method
 * forwards to the base collection, and the get methods cast the stored object back to
 * CmpItemMappingInfo.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CmpItemMappingCollection extends AbstractObjectCollection
{
    public CmpItemMappingCollection()
    {
        super(CmpItemMappingInfo.class);
    }
    public boolean add(CmpItemMappingInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CmpItemMappingCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CmpItemMappingInfo item)
    {
        return removeObject(item);
    }
    public CmpItemMappingInfo get(int index)
    {
        return (CmpItemMappingInfo) getObject(index);
    }
    public CmpItemMappingInfo get(Object key)
    {
        return (CmpItemMappingInfo) getObject(key);
    }
    public void set(int index, CmpItemMappingInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CmpItemMappingInfo item)
    {
        return containsObject(item);
    }
    /**
     * A CmpItemMappingInfo held in a variable of static type Object selects this overload, so it
     * is tested with containsKey and not containsObject.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
}
