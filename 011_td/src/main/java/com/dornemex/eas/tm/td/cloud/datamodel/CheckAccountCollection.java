/*
 * Gives a typed list of CheckAccountInfo objects over AbstractObjectCollection; each method
 * forwards to the untyped base method and casts results back to CheckAccountInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CheckAccountCollection extends AbstractObjectCollection 
{
    public CheckAccountCollection()
    {
        super(CheckAccountInfo.class);
    }
    public boolean add(CheckAccountInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CheckAccountCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CheckAccountInfo item)
    {
        return removeObject(item);
    }
    public CheckAccountInfo get(int index)
    {
        return(CheckAccountInfo)getObject(index);
    }
    public CheckAccountInfo get(Object key)
    {
        return(CheckAccountInfo)getObject(key);
    }
    public void set(int index, CheckAccountInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CheckAccountInfo item)
    {
        return containsObject(item);
    }
    /**
     * An argument whose static type is Object reaches this key check even when it refers to a
     * CheckAccountInfo; only an argument typed as CheckAccountInfo selects the element check
     * above.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CheckAccountInfo item)
    {
        return super.indexOf(item);
    }
}
