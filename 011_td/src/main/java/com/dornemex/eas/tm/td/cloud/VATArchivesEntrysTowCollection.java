/*
 * Typed list of VATArchivesEntrysTowInfo items over AbstractObjectCollection; each method
 * delegates to its base counterpart with the element type added to parameters or to results by a
 * cast, and the constructor hands the element class to the base.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VATArchivesEntrysTowCollection extends AbstractObjectCollection 
{
    public VATArchivesEntrysTowCollection()
    {
        super(VATArchivesEntrysTowInfo.class);
    }
    public boolean add(VATArchivesEntrysTowInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(VATArchivesEntrysTowCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(VATArchivesEntrysTowInfo item)
    {
        return removeObject(item);
    }
    public VATArchivesEntrysTowInfo get(int index)
    {
        return(VATArchivesEntrysTowInfo)getObject(index);
    }
    public VATArchivesEntrysTowInfo get(Object key)
    {
        return(VATArchivesEntrysTowInfo)getObject(key);
    }
    public void set(int index, VATArchivesEntrysTowInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(VATArchivesEntrysTowInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks keys, not items; a VATArchivesEntrysTowInfo passed through a variable of type Object
     * is routed here by overload resolution.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(VATArchivesEntrysTowInfo item)
    {
        return super.indexOf(item);
    }
}
