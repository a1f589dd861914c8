/*
 * Typed wrapper over AbstractObjectCollection that holds EstateCertificateInfo items. Each method
 * forwards to an untyped base method and casts reads back to EstateCertificateInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class EstateCertificateCollection extends AbstractObjectCollection 
{
    public EstateCertificateCollection()
    {
        super(EstateCertificateInfo.class);
    }
    public boolean add(EstateCertificateInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(EstateCertificateCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(EstateCertificateInfo item)
    {
        return removeObject(item);
    }
    public EstateCertificateInfo get(int index)
    {
        return(EstateCertificateInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position. An Integer variable passed here picks this overload
     * over get(int), because Java prefers the Object match to unboxing.
     */
    public EstateCertificateInfo get(Object key)
    {
        return(EstateCertificateInfo)getObject(key);
    }
    public void set(int index, EstateCertificateInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(EstateCertificateInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks keys, while the other contains checks items.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(EstateCertificateInfo item)
    {
        // Calls super explicitly. A plain indexOf(item) would resolve to this same overload and
        // recurse without end.
        return super.indexOf(item);
    }
}
