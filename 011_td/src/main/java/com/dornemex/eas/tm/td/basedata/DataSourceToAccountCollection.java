/*
 * Typed list of DataSourceToAccountInfo records and the result type of the collection queries in
 * DataSourceToAccount; it only casts and forwards to AbstractObjectCollection.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DataSourceToAccountCollection extends AbstractObjectCollection
{
    public DataSourceToAccountCollection()
    {
        super(DataSourceToAccountInfo.class);
    }
    public boolean add(DataSourceToAccountInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DataSourceToAccountCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DataSourceToAccountInfo item)
    {
        return removeObject(item);
    }
    public DataSourceToAccountInfo get(int index)
    {
        return (DataSourceToAccountInfo)getObject(index);
    }
    /**
     * Takes a key, not a position; an int argument picks the positional overload above.
     */
    public DataSourceToAccountInfo get(Object key)
    {
        return (DataSourceToAccountInfo)getObject(key);
    }
    /**
     * Replaces the element at the given index; range checking is left to the base class.
     */
    public void set(int index, DataSourceToAccountInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DataSourceToAccountInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests for a key, whereas contains(DataSourceToAccountInfo) tests whether an element is in
     * the list.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DataSourceToAccountInfo item)
    {
        return super.indexOf(item);
    }
}
