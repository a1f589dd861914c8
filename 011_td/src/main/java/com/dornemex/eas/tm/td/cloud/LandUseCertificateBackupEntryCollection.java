/*
 * Typed list of LandUseCertificateBackupEntryInfo over AbstractObjectCollection; the constructor
 * fixes the element class and each method forwards to the untyped base operation, casting results
 * back.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class LandUseCertificateBackupEntryCollection extends AbstractObjectCollection 
{
    public LandUseCertificateBackupEntryCollection()
    {
        super(LandUseCertificateBackupEntryInfo.class);
    }
    /**
     * Restricts additions to the backup entry Info type at compile time.
     */
    public boolean add(LandUseCertificateBackupEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(LandUseCertificateBackupEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(LandUseCertificateBackupEntryInfo item)
    {
        return removeObject(item);
    }
    public LandUseCertificateBackupEntryInfo get(int index)
    {
        return(LandUseCertificateBackupEntryInfo)getObject(index);
    }
    /**
     * Calling get(Integer.valueOf(2)) resolves here as a key lookup, not as index 2, because the
     * boxed argument matches Object.
     */
    public LandUseCertificateBackupEntryInfo get(Object key)
    {
        return(LandUseCertificateBackupEntryInfo)getObject(key);
    }
    public void set(int index, LandUseCertificateBackupEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(LandUseCertificateBackupEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * An item held in an Object-typed variable reaches this overload and is treated as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(LandUseCertificateBackupEntryInfo item)
    {
        return super.indexOf(item);
    }
}
