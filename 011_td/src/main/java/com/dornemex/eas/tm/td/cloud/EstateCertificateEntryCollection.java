/*
 * Typed wrapper over AbstractObjectCollection that holds EstateCertificateEntryInfo items. Each
 * method forwards to an untyped base method and casts reads back to EstateCertificateEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class EstateCertificateEntryCollection extends AbstractObjectCollection 
{
    public EstateCertificateEntryCollection()
    {
        super(EstateCertificateEntryInfo.class);
    }
    public boolean add(EstateCertificateEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(EstateCertificateEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(EstateCertificateEntryInfo item)
    {
        return removeObject(item);
    }
    public EstateCertificateEntryInfo get(int index)
    {
        return(EstateCertificateEntryInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position. An Integer variable passed here picks this overload
     * over get(int), because Java prefers the Object match to unboxing.
     */
    public EstateCertificateEntryInfo get(Object key)
    {
        return(EstateCertificateEntryInfo)getObject(key);
    }
    public void set(int index, EstateCertificateEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(EstateCertificateEntryInfo item)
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
    public int indexOf(EstateCertificateEntryInfo item)
    {
        // Calls super explicitly. A plain indexOf(item) would resolve to this same overload and
        // recurse without end.
        return super.indexOf(item);
    }
}
