/*
 * Typed list of TMWEBMenuInfo entries, also returned by TMWEBMenu's collection queries. Each
 * method forwards to the matching AbstractObjectCollection call and casts results back to
 * TMWEBMenuInfo.
 */
package com.dornemex.eas.tm.td.cloud.common;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TMWEBMenuCollection extends AbstractObjectCollection 
{
    public TMWEBMenuCollection()
    {
        super(TMWEBMenuInfo.class);
    }
    public boolean add(TMWEBMenuInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TMWEBMenuCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TMWEBMenuInfo item)
    {
        return removeObject(item);
    }
    public TMWEBMenuInfo get(int index)
    {
        return(TMWEBMenuInfo)getObject(index);
    }
    /**
     * An int argument picks get(int), while a boxed Integer picks this key lookup.
     */
    public TMWEBMenuInfo get(Object key)
    {
        return(TMWEBMenuInfo)getObject(key);
    }
    public void set(int index, TMWEBMenuInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TMWEBMenuInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TMWEBMenuInfo item)
    {
        return super.indexOf(item);
    }
}
