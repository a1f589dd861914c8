/*
 * Typed wrapper over AbstractObjectCollection for TaxArchiveInfo, the return type of TaxArchive's
 * collection queries; each method forwards to the untyped base operation, casting on the way out.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxArchiveCollection extends AbstractObjectCollection 
{
    public TaxArchiveCollection()
    {
        super(TaxArchiveInfo.class);
    }
    public boolean add(TaxArchiveInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxArchiveCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxArchiveInfo item)
    {
        return removeObject(item);
    }
    public TaxArchiveInfo get(int index)
    {
        return(TaxArchiveInfo)getObject(index);
    }
    /**
     * An Integer argument resolves here rather than to get(int), since no unboxing is needed; only
     * a primitive int reads by position.
     */
    public TaxArchiveInfo get(Object key)
    {
        return(TaxArchiveInfo)getObject(key);
    }
    public void set(int index, TaxArchiveInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxArchiveInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * super is required: an unqualified call would bind to this more specific overload and recurse
     * forever.
     */
    public int indexOf(TaxArchiveInfo item)
    {
        return super.indexOf(item);
    }
}
