/*
 * Typed wrapper over AbstractObjectCollection for CalSchemeMappingHisInfo elements. The
 * constructor fixes the element class, and each method delegates to the matching base method, with
 * the get methods casting the stored object back.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CalSchemeMappingHisCollection extends AbstractObjectCollection
{
    public CalSchemeMappingHisCollection()
    {
        super(CalSchemeMappingHisInfo.class);
    }
    public boolean add(CalSchemeMappingHisInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CalSchemeMappingHisCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CalSchemeMappingHisInfo item)
    {
        return removeObject(item);
    }
    public CalSchemeMappingHisInfo get(int index)
    {
        return (CalSchemeMappingHisInfo) getObject(index);
    }
    /**
     * A boxed Integer argument lands here rather than in get(int), because overload resolution
     * prefers widening to Object over unboxing, so it is treated as a key and not as a position.
     */
    public CalSchemeMappingHisInfo get(Object key)
    {
        return (CalSchemeMappingHisInfo) getObject(key);
    }
    public void set(int index, CalSchemeMappingHisInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CalSchemeMappingHisInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
}
