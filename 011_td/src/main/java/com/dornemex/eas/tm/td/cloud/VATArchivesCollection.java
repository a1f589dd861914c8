/*
 * Typed collection of VATArchivesInfo over AbstractObjectCollection. The constructor fixes the
 * element class, and each method forwards to an inherited primitive, taking a VATArchivesInfo or
 * casting the result to it.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VATArchivesCollection extends AbstractObjectCollection 
{
    public VATArchivesCollection()
    {
        super(VATArchivesInfo.class);
    }
    public boolean add(VATArchivesInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(VATArchivesCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(VATArchivesInfo item)
    {
        return removeObject(item);
    }
    public VATArchivesInfo get(int index)
    {
        return(VATArchivesInfo)getObject(index);
    }
    /**
     * Any argument whose static type is not int, an Integer included, selects this key lookup
     * rather than get(int index). The cast fails with ClassCastException if the stored object is
     * not a VATArchivesInfo.
     */
    public VATArchivesInfo get(Object key)
    {
        return(VATArchivesInfo)getObject(key);
    }
    public void set(int index, VATArchivesInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(VATArchivesInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(VATArchivesInfo item)
    {
        return super.indexOf(item);
    }
}
