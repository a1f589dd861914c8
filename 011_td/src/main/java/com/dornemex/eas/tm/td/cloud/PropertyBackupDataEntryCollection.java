/*
 * Typed list of PropertyBackupDataEntryInfo objects on top of AbstractObjectCollection. The
 * constructor fixes the element class, and each method forwards to the inherited untyped call,
 * casting results back to PropertyBackupDataEntryInfo. Entries can be addressed by index or by key
 * through the overloaded get and contains methods.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PropertyBackupDataEntryCollection extends AbstractObjectCollection
{   
    public PropertyBackupDataEntryCollection()
    {
        super(PropertyBackupDataEntryInfo.class);
    }
    public boolean add(PropertyBackupDataEntryInfo item)
    {
		return addObject(item);
    }
    /**
     * Adds every item of another collection of the same type in one call through
     * addObjectCollection.
     */
    public boolean addCollection(PropertyBackupDataEntryCollection item)
    {
		return addObjectCollection(item);
    }
    public boolean remove(PropertyBackupDataEntryInfo item)
    {
        return removeObject(item);
    }
    /**
     * With an int argument Java picks this positional overload; a boxed Integer would pick
     * get(Object) and do a key lookup instead.
     */
    public PropertyBackupDataEntryInfo get(int index)
    {
        return(PropertyBackupDataEntryInfo)getObject(index);
    }
    public PropertyBackupDataEntryInfo get(Object key)
    {
        return (PropertyBackupDataEntryInfo)getObject(key);
    }
    public void set(int index, PropertyBackupDataEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PropertyBackupDataEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks for a key, unlike contains(PropertyBackupDataEntryInfo), which looks for the object
     * itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PropertyBackupDataEntryInfo item)
    {
        return super.indexOf(item);
    }
}
