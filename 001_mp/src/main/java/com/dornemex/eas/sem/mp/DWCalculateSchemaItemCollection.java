/*
 * Typed list of DWCalculateSchemaItemInfo objects, returned by
 * DWCalculateSchemaItem.getDWCalculateSchemaItemCollection. Each method forwards to
 * AbstractObjectCollection and casts back to the element type.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DWCalculateSchemaItemCollection extends AbstractObjectCollection
{
    public DWCalculateSchemaItemCollection()
    {
        super(DWCalculateSchemaItemInfo.class);
    }
    public boolean add(DWCalculateSchemaItemInfo item)
    {
        return addObject(item);
    }
    /**
     * Accepts only another DWCalculateSchemaItemCollection, so collections of other types cannot
     * be merged in through this method.
     */
    public boolean addCollection(DWCalculateSchemaItemCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DWCalculateSchemaItemInfo item)
    {
        return removeObject(item);
    }
    public DWCalculateSchemaItemInfo get(int index)
    {
        return (DWCalculateSchemaItemInfo)getObject(index);
    }
    public DWCalculateSchemaItemInfo get(Object key)
    {
        return (DWCalculateSchemaItemInfo)getObject(key);
    }
    public void set(int index, DWCalculateSchemaItemInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DWCalculateSchemaItemInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DWCalculateSchemaItemInfo item)
    {
        // Qualified with super, because an unqualified indexOf(item) would pick this same overload
        // and recurse.
        return super.indexOf(item);
    }
}
