/*
 * Typed list of TMWEBParamInfo entries. Each method forwards to the AbstractObjectCollection call
 * with the same role and casts results back to TMWEBParamInfo.
 */
package com.dornemex.eas.tm.td.cloud.common;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TMWEBParamCollection extends AbstractObjectCollection 
{
    public TMWEBParamCollection()
    {
        super(TMWEBParamInfo.class);
    }
    public boolean add(TMWEBParamInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TMWEBParamCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TMWEBParamInfo item)
    {
        return removeObject(item);
    }
    public TMWEBParamInfo get(int index)
    {
        return(TMWEBParamInfo)getObject(index);
    }
    public TMWEBParamInfo get(Object key)
    {
        return(TMWEBParamInfo)getObject(key);
    }
    public void set(int index, TMWEBParamInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TMWEBParamInfo item)
    {
        return containsObject(item);
    }
    /**
     * A TMWEBParamInfo held in an Object-typed variable resolves to this overload, so it is
     * checked as a key rather than as an entry.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TMWEBParamInfo item)
    {
        return super.indexOf(item);
    }
}
