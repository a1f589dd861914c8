/*
 * Typed collection of DataFetchFieldsMappingInfo items; each method forwards to the untyped base
 * collection, and the get methods cast their results back to the mapping type.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DataFetchFieldsMappingCollection extends AbstractObjectCollection 
{
    public DataFetchFieldsMappingCollection()
    {
        // Gives the base collection DataFetchFieldsMappingInfo.class as its element class, which
        // matches the casts in both get methods.
        super(DataFetchFieldsMappingInfo.class);
    }
    public boolean add(DataFetchFieldsMappingInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DataFetchFieldsMappingCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DataFetchFieldsMappingInfo item)
    {
        return removeObject(item);
    }
    public DataFetchFieldsMappingInfo get(int index)
    {
        return(DataFetchFieldsMappingInfo)getObject(index);
    }
    public DataFetchFieldsMappingInfo get(Object key)
    {
        return(DataFetchFieldsMappingInfo)getObject(key);
    }
    public void set(int index, DataFetchFieldsMappingInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DataFetchFieldsMappingInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks a key through containsKey, not element membership; a DataFetchFieldsMappingInfo
     * argument resolves to the other contains overload instead.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DataFetchFieldsMappingInfo item)
    {
        return super.indexOf(item);
    }
}
