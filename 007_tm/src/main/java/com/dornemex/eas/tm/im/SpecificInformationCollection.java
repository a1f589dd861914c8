/*
 * A typed list of SpecificInformationInfo objects built on AbstractObjectCollection. Each method
 * forwards to the untyped base operation and, for reads, casts the stored object back.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class SpecificInformationCollection extends AbstractObjectCollection 
{
    public SpecificInformationCollection()
    {
        // The element class is fixed once here for the base collection.
        super(SpecificInformationInfo.class);
    }
    public boolean add(SpecificInformationInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(SpecificInformationCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(SpecificInformationInfo item)
    {
        return removeObject(item);
    }
    public SpecificInformationInfo get(int index)
    {
        return(SpecificInformationInfo)getObject(index);
    }
    /**
     * Looks up by key rather than position. A call such as get(2) with an int literal binds to
     * get(int index) above, since Java picks the primitive overload before trying to box to
     * Object.
     */
    public SpecificInformationInfo get(Object key)
    {
        return(SpecificInformationInfo)getObject(key);
    }
    public void set(int index, SpecificInformationInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(SpecificInformationInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(SpecificInformationInfo item)
    {
        return super.indexOf(item);
    }
}
