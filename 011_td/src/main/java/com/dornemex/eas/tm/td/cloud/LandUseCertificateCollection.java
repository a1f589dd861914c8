/*
 * Typed list of LandUseCertificateInfo over AbstractObjectCollection; the constructor fixes the
 * element class and each method forwards to the matching base operation.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class LandUseCertificateCollection extends AbstractObjectCollection 
{
    public LandUseCertificateCollection()
    {
        super(LandUseCertificateInfo.class);
    }
    public boolean add(LandUseCertificateInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(LandUseCertificateCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(LandUseCertificateInfo item)
    {
        return removeObject(item);
    }
    /**
     * Positional access; contrast with get(Object), which looks up by key.
     */
    public LandUseCertificateInfo get(int index)
    {
        return(LandUseCertificateInfo)getObject(index);
    }
    /**
     * A boxed Integer argument lands here as a key lookup rather than as an index.
     */
    public LandUseCertificateInfo get(Object key)
    {
        return(LandUseCertificateInfo)getObject(key);
    }
    public void set(int index, LandUseCertificateInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(LandUseCertificateInfo item)
    {
        return containsObject(item);
    }
    /**
     * An Info typed as Object resolves to this key-based overload instead of
     * contains(LandUseCertificateInfo).
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(LandUseCertificateInfo item)
    {
        return super.indexOf(item);
    }
}
