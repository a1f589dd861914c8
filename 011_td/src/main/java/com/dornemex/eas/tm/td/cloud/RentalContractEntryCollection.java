/*
 * Typed wrapper over AbstractObjectCollection for RentalContractEntryInfo elements. Every method
 * forwards to an inherited one, and the lookups cast their results back to the element type.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class RentalContractEntryCollection extends AbstractObjectCollection 
{
    public RentalContractEntryCollection()
    {
        super(RentalContractEntryInfo.class);
    }
    public boolean add(RentalContractEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(RentalContractEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(RentalContractEntryInfo item)
    {
        return removeObject(item);
    }
    public RentalContractEntryInfo get(int index)
    {
        return(RentalContractEntryInfo)getObject(index);
    }
    public RentalContractEntryInfo get(Object key)
    {
        return(RentalContractEntryInfo)getObject(key);
    }
    public void set(int index, RentalContractEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(RentalContractEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // A RentalContractEntryInfo argument selects the contains overload above. Any other
        // object, such as a key string, lands here and is tested as a key.
        return containsKey(key);
    }
    public int indexOf(RentalContractEntryInfo item)
    {
        // The super. prefix avoids recursing into this same overload.
        return super.indexOf(item);
    }
}
