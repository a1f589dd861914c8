/*
 * Typed collection of TaxTransferEntryInfo over AbstractObjectCollection. Each operation delegates
 * to the base class, and every getter casts the stored object back to TaxTransferEntryInfo.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxTransferEntryCollection extends AbstractObjectCollection 
{
    public TaxTransferEntryCollection()
    {
        // Gives TaxTransferEntryInfo to the base collection as the element class.
        super(TaxTransferEntryInfo.class);
    }
    public boolean add(TaxTransferEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxTransferEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxTransferEntryInfo item)
    {
        return removeObject(item);
    }
    public TaxTransferEntryInfo get(int index)
    {
        return(TaxTransferEntryInfo)getObject(index);
    }
    /**
     * Java resolves an int argument to get(int), so only an object key reaches this lookup.
     */
    public TaxTransferEntryInfo get(Object key)
    {
        return(TaxTransferEntryInfo)getObject(key);
    }
    public void set(int index, TaxTransferEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxTransferEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests keys rather than items; an entry whose static type is Object lands here instead of in
     * contains(TaxTransferEntryInfo).
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxTransferEntryInfo item)
    {
        return super.indexOf(item);
    }
}
