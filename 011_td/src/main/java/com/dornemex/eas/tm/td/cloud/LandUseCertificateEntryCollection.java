/*
 * Typed list of LandUseCertificateEntryInfo over AbstractObjectCollection; the constructor binds
 * the element class and each method forwards to the untyped base operation, casting where needed.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class LandUseCertificateEntryCollection extends AbstractObjectCollection 
{
    public LandUseCertificateEntryCollection()
    {
        super(LandUseCertificateEntryInfo.class);
    }
    public boolean add(LandUseCertificateEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(LandUseCertificateEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(LandUseCertificateEntryInfo item)
    {
        return removeObject(item);
    }
    /**
     * Positional access by index, as opposed to get(Object), which looks up by key.
     */
    public LandUseCertificateEntryInfo get(int index)
    {
        return(LandUseCertificateEntryInfo)getObject(index);
    }
    /**
     * A boxed Integer such as Integer.valueOf(1) resolves here and is used as key 1, not as index
     * 1.
     */
    public LandUseCertificateEntryInfo get(Object key)
    {
        return(LandUseCertificateEntryInfo)getObject(key);
    }
    public void set(int index, LandUseCertificateEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(LandUseCertificateEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * An Info variable whose static type is Object calls this overload and is checked as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(LandUseCertificateEntryInfo item)
    {
        return super.indexOf(item);
    }
}
