/*
 * Typed list of OrgClassEntryInfo objects built on AbstractObjectCollection; the constructor fixes
 * the element class, and each method only casts or narrows before delegating to the base storage,
 * which supports access by index and by key.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class OrgClassEntryCollection extends AbstractObjectCollection
{
    public OrgClassEntryCollection()
    {
        super(OrgClassEntryInfo.class);
    }
    public boolean add(OrgClassEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(OrgClassEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(OrgClassEntryInfo item)
    {
        return removeObject(item);
    }
    public OrgClassEntryInfo get(int index)
    {
        return (OrgClassEntryInfo)getObject(index);
    }
    public OrgClassEntryInfo get(Object key)
    {
        return (OrgClassEntryInfo)getObject(key);
    }
    public void set(int index, OrgClassEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(OrgClassEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Because contains(OrgClassEntryInfo) is more specific, an argument typed as OrgClassEntryInfo
     * never reaches this key lookup.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(OrgClassEntryInfo item)
    {
        return super.indexOf(item);
    }
}
