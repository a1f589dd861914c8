/*
 * Typed wrapper over AbstractObjectCollection holding TaxQuotaRecordInfo objects. Every method is
 * a one-line delegation to the base class, adding only a narrowed parameter type or a cast, so
 * storage, order and key lookup follow the base class.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxQuotaRecordCollection extends AbstractObjectCollection
{
    public TaxQuotaRecordCollection()
    {
        // The element class is given to the base class here.
        super(TaxQuotaRecordInfo.class);
    }
    public boolean add(TaxQuotaRecordInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxQuotaRecordCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxQuotaRecordInfo item)
    {
        return removeObject(item);
    }
    public TaxQuotaRecordInfo get(int index)
    {
        return(TaxQuotaRecordInfo)getObject(index);
    }
    /**
     * Lookup by key, not by index; the cast throws ClassCastException if the stored object is of
     * another type.
     */
    public TaxQuotaRecordInfo get(Object key)
    {
        return(TaxQuotaRecordInfo)getObject(key);
    }
    public void set(int index, TaxQuotaRecordInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxQuotaRecordInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxQuotaRecordInfo item)
    {
        return super.indexOf(item);
    }
}
