/*
 * Typed list of BackupItemInfo objects; every method forwards to AbstractObjectCollection and
 * casts what comes back.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BackupItemCollection extends AbstractObjectCollection 
{
    public BackupItemCollection()
    {
        super(BackupItemInfo.class);
    }
    public boolean add(BackupItemInfo item)
    {
        return addObject(item);
    }
    /**
     * Appends the items of another BackupItemCollection through the inherited bulk add; only this
     * typed collection is accepted.
     */
    public boolean addCollection(BackupItemCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BackupItemInfo item)
    {
        return removeObject(item);
    }
    public BackupItemInfo get(int index)
    {
        return(BackupItemInfo)getObject(index);
    }
    /**
     * Chosen for any argument that is not an int, such as a boxed Integer, which is then treated
     * as a key rather than a position.
     */
    public BackupItemInfo get(Object key)
    {
        return(BackupItemInfo)getObject(key);
    }
    public void set(int index, BackupItemInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BackupItemInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(BackupItemInfo item)
    {
        return super.indexOf(item);
    }
}
