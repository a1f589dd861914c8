/*
 * Typed wrapper over AbstractObjectCollection that holds RentalContractInfo elements. Each method
 * delegates to an inherited method, and the lookups cast the result back to RentalContractInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class RentalContractCollection extends AbstractObjectCollection 
{
    public RentalContractCollection()
    {
        super(RentalContractInfo.class);
    }
    public boolean add(RentalContractInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(RentalContractCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(RentalContractInfo item)
    {
        return removeObject(item);
    }
    public RentalContractInfo get(int index)
    {
        return(RentalContractInfo)getObject(index);
    }
    public RentalContractInfo get(Object key)
    {
        // Overload choice matters here: get(0) indexes by position, while get(Integer.valueOf(0))
        // binds to this key lookup.
        return(RentalContractInfo)getObject(key);
    }
    public void set(int index, RentalContractInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(RentalContractInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(RentalContractInfo item)
    {
        // The super. prefix is required, because an unqualified indexOf(item) would bind to this
        // same overload and recurse without end.
        return super.indexOf(item);
    }
}
