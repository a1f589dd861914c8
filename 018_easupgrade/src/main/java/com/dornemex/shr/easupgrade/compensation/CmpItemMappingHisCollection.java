/*
 * Typed wrapper over AbstractObjectCollection for CmpItemMappingHisInfo elements. The constructor
 * fixes the element class, each method delegates to the base collection, and the get methods cast
 * the stored object back.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CmpItemMappingHisCollection extends AbstractObjectCollection
{
    public CmpItemMappingHisCollection()
    {
        super(CmpItemMappingHisInfo.class);
    }
    public boolean add(CmpItemMappingHisInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CmpItemMappingHisCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CmpItemMappingHisInfo item)
    {
        return removeObject(item);
    }
    public CmpItemMappingHisInfo get(int index)
    {
        return (CmpItemMappingHisInfo) getObject(index);
    }
    /**
     * A boxed Integer argument resolves here instead of to get(int), because Java prefers widening
     * to Object over unboxing, so the value is looked up as a key rather than a position.
     */
    public CmpItemMappingHisInfo get(Object key)
    {
        return (CmpItemMappingHisInfo) getObject(key);
    }
    public void set(int index, CmpItemMappingHisInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CmpItemMappingHisInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
}
