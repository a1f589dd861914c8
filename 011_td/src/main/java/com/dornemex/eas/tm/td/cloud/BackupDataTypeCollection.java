/*
 * Typed list of BackupDataTypeInfo objects that hands each call to the untyped
 * AbstractObjectCollection and casts the results back.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BackupDataTypeCollection extends AbstractObjectCollection 
{
    public BackupDataTypeCollection()
    {
        super(BackupDataTypeInfo.class);
    }
    public boolean add(BackupDataTypeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BackupDataTypeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BackupDataTypeInfo item)
    {
        return removeObject(item);
    }
    public BackupDataTypeInfo get(int index)
    {
        return(BackupDataTypeInfo)getObject(index);
    }
    /**
     * Java picks this overload over get(int) whenever the argument is not an int, so get(3) is a
     * lookup by position but get(Integer.valueOf(3)) is a lookup by key.
     */
    public BackupDataTypeInfo get(Object key)
    {
        return(BackupDataTypeInfo)getObject(key);
    }
    public void set(int index, BackupDataTypeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BackupDataTypeInfo item)
    {
        return containsObject(item);
    }
    /**
     * An argument of any declared type other than BackupDataTypeInfo lands here and is checked as
     * a key, not as an item.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(BackupDataTypeInfo item)
    {
        return super.indexOf(item);
    }
}
