/*
 * Typed collection of TaxOfficeBaseInfo on top of AbstractObjectCollection. Every method forwards
 * to the untyped parent operation and casts results back.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxOfficeBaseCollection extends AbstractObjectCollection 
{
    public TaxOfficeBaseCollection()
    {
        super(TaxOfficeBaseInfo.class);
    }
    public boolean add(TaxOfficeBaseInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxOfficeBaseCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxOfficeBaseInfo item)
    {
        return removeObject(item);
    }
    public TaxOfficeBaseInfo get(int index)
    {
        return(TaxOfficeBaseInfo)getObject(index);
    }
    public TaxOfficeBaseInfo get(Object key)
    {
        // Looks up by key through the parent's getObject(Object); the cast relies on items having
        // entered through the typed add, addCollection and set methods.
        return(TaxOfficeBaseInfo)getObject(key);
    }
    public void set(int index, TaxOfficeBaseInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxOfficeBaseInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxOfficeBaseInfo item)
    {
        return super.indexOf(item);
    }
}
