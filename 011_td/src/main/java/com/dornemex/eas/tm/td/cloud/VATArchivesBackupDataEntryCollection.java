/*
 * Typed list of VATArchivesBackupDataEntryInfo over AbstractObjectCollection. The constructor
 * fixes the element class, and each method forwards to an inherited primitive, either taking the
 * entry type as a parameter or casting the result, so callers need no casts.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VATArchivesBackupDataEntryCollection extends AbstractObjectCollection 
{
    public VATArchivesBackupDataEntryCollection()
    {
        super(VATArchivesBackupDataEntryInfo.class);
    }
    public boolean add(VATArchivesBackupDataEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(VATArchivesBackupDataEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(VATArchivesBackupDataEntryInfo item)
    {
        return removeObject(item);
    }
    public VATArchivesBackupDataEntryInfo get(int index)
    {
        return(VATArchivesBackupDataEntryInfo)getObject(index);
    }
    /**
     * Overloads bind by static type, so any argument not statically an int, including an Integer
     * variable, is used as a key rather than as a position.
     */
    public VATArchivesBackupDataEntryInfo get(Object key)
    {
        return(VATArchivesBackupDataEntryInfo)getObject(key);
    }
    public void set(int index, VATArchivesBackupDataEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(VATArchivesBackupDataEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * An entry held in an Object-typed variable lands in this key check, not containsObject,
     * because the overload is chosen by static type.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(VATArchivesBackupDataEntryInfo item)
    {
        return super.indexOf(item);
    }
}
