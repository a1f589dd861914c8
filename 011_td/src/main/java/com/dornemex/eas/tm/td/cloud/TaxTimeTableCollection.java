/*
 * Typed wrapper over AbstractObjectCollection holding TaxTimeTableInfo objects. Each method
 * delegates in a single call to the base class and adds only a narrowed parameter type or a cast,
 * so storage, order and key lookup behave as the base class defines.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxTimeTableCollection extends AbstractObjectCollection
{
    public TaxTimeTableCollection()
    {
        // TaxTimeTableInfo.class gives the base class the element type.
        super(TaxTimeTableInfo.class);
    }
    public boolean add(TaxTimeTableInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxTimeTableCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxTimeTableInfo item)
    {
        return removeObject(item);
    }
    public TaxTimeTableInfo get(int index)
    {
        return(TaxTimeTableInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position; the cast throws ClassCastException if the stored
     * object is of another type.
     */
    public TaxTimeTableInfo get(Object key)
    {
        return(TaxTimeTableInfo)getObject(key);
    }
    public void set(int index, TaxTimeTableInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxTimeTableInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxTimeTableInfo item)
    {
        return super.indexOf(item);
    }
}
