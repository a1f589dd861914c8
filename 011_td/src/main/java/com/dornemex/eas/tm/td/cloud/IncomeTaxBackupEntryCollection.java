/*
 * Wraps AbstractObjectCollection so it stores and returns IncomeTaxBackupEntryInfo items, adding
 * casts in place of untyped access.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IncomeTaxBackupEntryCollection extends AbstractObjectCollection 
{
    public IncomeTaxBackupEntryCollection()
    {
        // Passes the element class to the base collection.
        super(IncomeTaxBackupEntryInfo.class);
    }
    public boolean add(IncomeTaxBackupEntryInfo item)
    {
		return addObject(item);
    }
    public boolean addCollection(IncomeTaxBackupEntryCollection item)
    {
		return addObjectCollection(item);
    }
    public boolean remove(IncomeTaxBackupEntryInfo item)
    {
		return removeObject(item);
    }
    public IncomeTaxBackupEntryInfo get(int index)
    {
        return(IncomeTaxBackupEntryInfo)getObject(index);
    }
    /**
     * Looks up by key rather than position and casts the stored object to the entry type.
     */
    public IncomeTaxBackupEntryInfo get(Object key)
    {
        return(IncomeTaxBackupEntryInfo)getObject(key);
    }
    public void set(int index, IncomeTaxBackupEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IncomeTaxBackupEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Java picks contains(IncomeTaxBackupEntryInfo) for an argument typed as the entry class. An
     * argument typed as Object lands here and is treated as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(IncomeTaxBackupEntryInfo item)
    {
        return super.indexOf(item);
    }
}
