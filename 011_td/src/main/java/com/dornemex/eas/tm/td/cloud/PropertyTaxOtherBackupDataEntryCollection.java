/*
 * Typed container for PropertyTaxOtherBackupDataEntryInfo on top of AbstractObjectCollection:
 * additions, removals and lookups go to the inherited generic methods, and reads are cast back to
 * the entry type.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PropertyTaxOtherBackupDataEntryCollection extends AbstractObjectCollection 
{
    public PropertyTaxOtherBackupDataEntryCollection()
    {
        super(PropertyTaxOtherBackupDataEntryInfo.class);
    }
    public boolean add(PropertyTaxOtherBackupDataEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(PropertyTaxOtherBackupDataEntryCollection item)
    {
        // Takes only another PropertyTaxOtherBackupDataEntryCollection, so entries from a
        // different collection type can't be merged through this method.
        return addObjectCollection(item);
    }
    public boolean remove(PropertyTaxOtherBackupDataEntryInfo item)
    {
        return removeObject(item);
    }
    public PropertyTaxOtherBackupDataEntryInfo get(int index)
    {
        // The cast passes null through; a stored object of any other class would throw
        // ClassCastException here.
        return(PropertyTaxOtherBackupDataEntryInfo)getObject(index);
    }
    public PropertyTaxOtherBackupDataEntryInfo get(Object key)
    {
        return(PropertyTaxOtherBackupDataEntryInfo)getObject(key);
    }
    public void set(int index, PropertyTaxOtherBackupDataEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PropertyTaxOtherBackupDataEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PropertyTaxOtherBackupDataEntryInfo item)
    {
        return super.indexOf(item);
    }
}
