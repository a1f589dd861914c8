/*
 * A typed list of DataSourceEntryInfo built on AbstractObjectCollection.
 * DataSourceEntryInfo.getChildren fills one of these with the entries whose parent table is the
 * receiver.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DataSourceEntryCollection extends AbstractObjectCollection 
{
    public DataSourceEntryCollection()
    {
        super(DataSourceEntryInfo.class);
    }
    public boolean add(DataSourceEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DataSourceEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DataSourceEntryInfo item)
    {
        return removeObject(item);
    }
    public DataSourceEntryInfo get(int index)
    {
        return(DataSourceEntryInfo)getObject(index);
    }
    /**
     * This looks up by key, not by position. get(5) binds to the int overload, while
     * get(Integer.valueOf(5)) binds here, because overload choice follows the static type.
     */
    public DataSourceEntryInfo get(Object key)
    {
        return(DataSourceEntryInfo)getObject(key);
    }
    public void set(int index, DataSourceEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DataSourceEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DataSourceEntryInfo item)
    {
        return super.indexOf(item);
    }
}
