/*
 * Typed list of TMCustomizedWEBMenuInfo entries. Each method forwards to the
 * AbstractObjectCollection method with the same role and casts the result back to the entry type,
 * so callers need no casts of their own.
 */
package com.dornemex.eas.tm.td.cloud.common;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TMCustomizedWEBMenuCollection extends AbstractObjectCollection 
{
    public TMCustomizedWEBMenuCollection()
    {
        // The element class handed to the base collection ties this list to
        // TMCustomizedWEBMenuInfo.
        super(TMCustomizedWEBMenuInfo.class);
    }
    public boolean add(TMCustomizedWEBMenuInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TMCustomizedWEBMenuCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TMCustomizedWEBMenuInfo item)
    {
        return removeObject(item);
    }
    public TMCustomizedWEBMenuInfo get(int index)
    {
        return(TMCustomizedWEBMenuInfo)getObject(index);
    }
    public TMCustomizedWEBMenuInfo get(Object key)
    {
        return(TMCustomizedWEBMenuInfo)getObject(key);
    }
    public void set(int index, TMCustomizedWEBMenuInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TMCustomizedWEBMenuInfo item)
    {
        return containsObject(item);
    }
    /**
     * An entry held in an Object-typed variable resolves to this overload, so it is looked up as a
     * key, not as an entry.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TMCustomizedWEBMenuInfo item)
    {
        return super.indexOf(item);
    }
}
