/*
 * Typed list of BackupItemEntryInfo objects that wraps AbstractObjectCollection, so callers can
 * add, read and test members without casts.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BackupItemEntryCollection extends AbstractObjectCollection 
{
    public BackupItemEntryCollection()
    {
        super(BackupItemEntryInfo.class);
    }
    public boolean add(BackupItemEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BackupItemEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BackupItemEntryInfo item)
    {
        return removeObject(item);
    }
    public BackupItemEntryInfo get(int index)
    {
        return(BackupItemEntryInfo)getObject(index);
    }
    /**
     * Key lookup: get(2) goes to the positional overload, while get((Object) someKey) comes here.
     */
    public BackupItemEntryInfo get(Object key)
    {
        return(BackupItemEntryInfo)getObject(key);
    }
    public void set(int index, BackupItemEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BackupItemEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * A BackupItemEntryInfo held in a variable declared as Object also reaches this overload and
     * is tested as a key, because Java chooses overloads by declared type.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(BackupItemEntryInfo item)
    {
        return super.indexOf(item);
    }
}
