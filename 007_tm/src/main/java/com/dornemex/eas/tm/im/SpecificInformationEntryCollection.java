/*
 * A typed list of SpecificInformationEntryInfo objects over AbstractObjectCollection. Every method
 * delegates to the matching untyped base method, and reads cast the result back to the entry type.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class SpecificInformationEntryCollection extends AbstractObjectCollection 
{
    public SpecificInformationEntryCollection()
    {
        super(SpecificInformationEntryInfo.class);
    }
    public boolean add(SpecificInformationEntryInfo item)
    {
        return addObject(item);
    }
    /**
     * Adds another collection of the same entry type through the base class's bulk add.
     */
    public boolean addCollection(SpecificInformationEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(SpecificInformationEntryInfo item)
    {
        return removeObject(item);
    }
    public SpecificInformationEntryInfo get(int index)
    {
        return(SpecificInformationEntryInfo)getObject(index);
    }
    public SpecificInformationEntryInfo get(Object key)
    {
        return(SpecificInformationEntryInfo)getObject(key);
    }
    public void set(int index, SpecificInformationEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(SpecificInformationEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks by key, not by element. Passing an entry object still resolves to
     * contains(SpecificInformationEntryInfo) above, because the more specific parameter type wins
     * overload resolution.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(SpecificInformationEntryInfo item)
    {
        return super.indexOf(item);
    }
}
