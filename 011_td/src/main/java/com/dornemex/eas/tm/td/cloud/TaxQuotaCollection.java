/*
 * Typed wrapper over AbstractObjectCollection holding TaxQuotaInfo objects. Each method forwards
 * to the matching base-class method and only narrows the parameter type or casts the result, so
 * storage, order and duplicates are handled as the base class defines.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxQuotaCollection extends AbstractObjectCollection
{
    public TaxQuotaCollection()
    {
        // TaxQuotaInfo.class is handed to the base class as the element type.
        super(TaxQuotaInfo.class);
    }
    public boolean add(TaxQuotaInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxQuotaCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxQuotaInfo item)
    {
        return removeObject(item);
    }
    public TaxQuotaInfo get(int index)
    {
        return(TaxQuotaInfo)getObject(index);
    }
    public TaxQuotaInfo get(Object key)
    {
        return(TaxQuotaInfo)getObject(key);
    }
    public void set(int index, TaxQuotaInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxQuotaInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks for a key, not for an element; use contains(TaxQuotaInfo) to test a specific object.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxQuotaInfo item)
    {
        return super.indexOf(item);
    }
}
