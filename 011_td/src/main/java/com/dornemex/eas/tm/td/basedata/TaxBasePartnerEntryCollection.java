/*
 * Typed wrapper over AbstractObjectCollection for TaxBasePartnerEntryInfo items. Each method
 * forwards to the untyped parent operation and casts results back, so an element can be reached by
 * position or by key.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxBasePartnerEntryCollection extends AbstractObjectCollection 
{
    public TaxBasePartnerEntryCollection()
    {
        super(TaxBasePartnerEntryInfo.class);
    }
    public boolean add(TaxBasePartnerEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxBasePartnerEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxBasePartnerEntryInfo item)
    {
        return removeObject(item);
    }
    public TaxBasePartnerEntryInfo get(int index)
    {
        return(TaxBasePartnerEntryInfo)getObject(index);
    }
    /**
     * This looks up by key through the parent's getObject(Object). The cast holds only as long as
     * items arrive through the typed add, addCollection and set methods.
     */
    public TaxBasePartnerEntryInfo get(Object key)
    {
        return(TaxBasePartnerEntryInfo)getObject(key);
    }
    public void set(int index, TaxBasePartnerEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxBasePartnerEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxBasePartnerEntryInfo item)
    {
        return super.indexOf(item);
    }
}
