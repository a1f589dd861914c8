/*
 * Typed list of DataSourceToDataFetchInfo items: each method casts or narrows its argument and
 * forwards to the matching AbstractObjectCollection call, so all state lives in the base class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DataSourceToDataFetchCollection extends AbstractObjectCollection 
{
    public DataSourceToDataFetchCollection()
    {
        super(DataSourceToDataFetchInfo.class);
    }
    public boolean add(DataSourceToDataFetchInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DataSourceToDataFetchCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DataSourceToDataFetchInfo item)
    {
        return removeObject(item);
    }
    public DataSourceToDataFetchInfo get(int index)
    {
        return(DataSourceToDataFetchInfo)getObject(index);
    }
    /**
     * A boxed Integer argument resolves to this key lookup rather than get(int), because Java
     * picks the overload from the static type.
     */
    public DataSourceToDataFetchInfo get(Object key)
    {
        return(DataSourceToDataFetchInfo)getObject(key);
    }
    public void set(int index, DataSourceToDataFetchInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DataSourceToDataFetchInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overload choice is by static type: an argument typed as DataSourceToDataFetchInfo goes to
     * containsObject, and any other object goes to containsKey.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DataSourceToDataFetchInfo item)
    {
        return super.indexOf(item);
    }
}
