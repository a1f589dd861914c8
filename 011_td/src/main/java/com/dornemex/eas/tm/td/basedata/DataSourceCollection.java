/*
 * Typed list of DataSourceInfo objects; every method only casts or forwards to the inherited
 * AbstractObjectCollection, so storage, key lookup and ordering all live in that base class.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DataSourceCollection extends AbstractObjectCollection
{
    public DataSourceCollection()
    {
        // Passing DataSourceInfo.class tells the base collection which element type it holds.
        super(DataSourceInfo.class);
    }
    public boolean add(DataSourceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DataSourceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DataSourceInfo item)
    {
        return removeObject(item);
    }
    public DataSourceInfo get(int index)
    {
        return (DataSourceInfo)getObject(index);
    }
    /**
     * An Integer argument lands here and is used as a key, while a plain int picks the positional
     * overload above.
     */
    public DataSourceInfo get(Object key)
    {
        return (DataSourceInfo)getObject(key);
    }
    public void set(int index, DataSourceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DataSourceInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DataSourceInfo item)
    {
        return super.indexOf(item);
    }
}
