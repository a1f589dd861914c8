/*
 * Typed collection of DataFetchInfo items over the untyped base collection; every method forwards
 * directly and casts results back.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DataFetchCollection extends AbstractObjectCollection 
{
    public DataFetchCollection()
    {
        // Gives the base collection DataFetchInfo.class as its element class, which matches the
        // casts in the get methods.
        super(DataFetchInfo.class);
    }
    public boolean add(DataFetchInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DataFetchCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DataFetchInfo item)
    {
        return removeObject(item);
    }
    public DataFetchInfo get(int index)
    {
        return(DataFetchInfo)getObject(index);
    }
    public DataFetchInfo get(Object key)
    {
        return(DataFetchInfo)getObject(key);
    }
    public void set(int index, DataFetchInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DataFetchInfo item)
    {
        return containsObject(item);
    }
    /**
     * Looks up by key via containsKey, while the DataFetchInfo overload checks element membership.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DataFetchInfo item)
    {
        return super.indexOf(item);
    }
}
