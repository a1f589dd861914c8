/*
 * Gives a typed list of CheckAccountResultInfo objects over AbstractObjectCollection, forwarding
 * each call to the untyped base method and casting results back.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CheckAccountResultCollection extends AbstractObjectCollection 
{
    public CheckAccountResultCollection()
    {
        super(CheckAccountResultInfo.class);
    }
    public boolean add(CheckAccountResultInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CheckAccountResultCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CheckAccountResultInfo item)
    {
        return removeObject(item);
    }
    public CheckAccountResultInfo get(int index)
    {
        return(CheckAccountResultInfo)getObject(index);
    }
    public CheckAccountResultInfo get(Object key)
    {
        return(CheckAccountResultInfo)getObject(key);
    }
    public void set(int index, CheckAccountResultInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CheckAccountResultInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * Delegates to the inherited indexOf, narrowing the parameter so that only a
     * CheckAccountResultInfo can be searched for through this overload.
     */
    public int indexOf(CheckAccountResultInfo item)
    {
        return super.indexOf(item);
    }
}
