/*
 * Typed wrapper over AbstractObjectCollection for TaxPlateInfo items; every method delegates to
 * the untyped base method and, for lookups, casts the result back.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxPlateCollection extends AbstractObjectCollection 
{
    public TaxPlateCollection()
    {
        super(TaxPlateInfo.class);
    }
    public boolean add(TaxPlateInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxPlateCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxPlateInfo item)
    {
        return removeObject(item);
    }
    public TaxPlateInfo get(int index)
    {
        return(TaxPlateInfo)getObject(index);
    }
    /**
     * The overload is picked at compile time: an int argument uses get(int index), while an
     * Integer or any Object-typed argument is used here as a key.
     */
    public TaxPlateInfo get(Object key)
    {
        return(TaxPlateInfo)getObject(key);
    }
    public void set(int index, TaxPlateInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxPlateInfo item)
    {
        return containsObject(item);
    }
    /**
     * A TaxPlateInfo argument binds to the typed contains above; only an argument declared as
     * Object gets a key check.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxPlateInfo item)
    {
        return super.indexOf(item);
    }
}
