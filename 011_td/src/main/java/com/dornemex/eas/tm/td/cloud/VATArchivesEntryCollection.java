/*
 * Typed list of VATArchivesEntryInfo items built on AbstractObjectCollection: every method
 * forwards to the matching base method, adding only the element type in parameters or a cast on
 * results, and the constructor fixes the element class for the base.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VATArchivesEntryCollection extends AbstractObjectCollection 
{
    public VATArchivesEntryCollection()
    {
        super(VATArchivesEntryInfo.class);
    }
    public boolean add(VATArchivesEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(VATArchivesEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(VATArchivesEntryInfo item)
    {
        return removeObject(item);
    }
    public VATArchivesEntryInfo get(int index)
    {
        return(VATArchivesEntryInfo)getObject(index);
    }
    public VATArchivesEntryInfo get(Object key)
    {
        return(VATArchivesEntryInfo)getObject(key);
    }
    public void set(int index, VATArchivesEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(VATArchivesEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overload resolution picks this key lookup only when the argument's static type is not
     * VATArchivesEntryInfo; an info held in an Object variable lands here.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(VATArchivesEntryInfo item)
    {
        return super.indexOf(item);
    }
}
