/*
 * Typed wrapper over AbstractObjectCollection for CalSchemeMappingInfo elements. Every method
 * delegates to the base collection, and the get methods cast the stored object back to
 * CalSchemeMappingInfo.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CalSchemeMappingCollection extends AbstractObjectCollection
{
    public CalSchemeMappingCollection()
    {
        super(CalSchemeMappingInfo.class);
    }
    public boolean add(CalSchemeMappingInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CalSchemeMappingCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CalSchemeMappingInfo item)
    {
        return removeObject(item);
    }
    public CalSchemeMappingInfo get(int index)
    {
        return (CalSchemeMappingInfo) getObject(index);
    }
    public CalSchemeMappingInfo get(Object key)
    {
        return (CalSchemeMappingInfo) getObject(key);
    }
    public void set(int index, CalSchemeMappingInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CalSchemeMappingInfo item)
    {
        return containsObject(item);
    }
    /**
     * A CalSchemeMappingInfo held in a variable of static type Object resolves to this overload,
     * so it is checked with containsKey rather than containsObject.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
}
