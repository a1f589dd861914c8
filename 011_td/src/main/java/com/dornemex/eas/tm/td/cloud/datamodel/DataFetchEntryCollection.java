/*
 * Typed collection of DataFetchEntryInfo items; add, remove, get, set, contains and indexOf each
 * forward to the untyped base operation, with casts on retrieval.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DataFetchEntryCollection extends AbstractObjectCollection 
{
    public DataFetchEntryCollection()
    {
        // Gives the base collection DataFetchEntryInfo.class as its element class, which matches
        // the casts in the get methods.
        super(DataFetchEntryInfo.class);
    }
    public boolean add(DataFetchEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DataFetchEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DataFetchEntryInfo item)
    {
        return removeObject(item);
    }
    public DataFetchEntryInfo get(int index)
    {
        return(DataFetchEntryInfo)getObject(index);
    }
    public DataFetchEntryInfo get(Object key)
    {
        return(DataFetchEntryInfo)getObject(key);
    }
    public void set(int index, DataFetchEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DataFetchEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Key lookup through containsKey; passing a DataFetchEntryInfo instead resolves to the
     * membership overload above.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DataFetchEntryInfo item)
    {
        return super.indexOf(item);
    }
}
