/*
 * Gives a typed list of ArchiveUrlInfo objects over AbstractObjectCollection: each method forwards
 * to the untyped base method and casts results back, so elements can be reached either by position
 * or by key.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ArchiveUrlCollection extends AbstractObjectCollection 
{
    public ArchiveUrlCollection()
    {
        super(ArchiveUrlInfo.class);
    }
    public boolean add(ArchiveUrlInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ArchiveUrlCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ArchiveUrlInfo item)
    {
        return removeObject(item);
    }
    public ArchiveUrlInfo get(int index)
    {
        return(ArchiveUrlInfo)getObject(index);
    }
    /**
     * Java picks this overload over get(int) for a boxed Integer argument, so
     * get(Integer.valueOf(0)) does a key lookup, not a lookup of the first position.
     */
    public ArchiveUrlInfo get(Object key)
    {
        return(ArchiveUrlInfo)getObject(key);
    }
    public void set(int index, ArchiveUrlInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ArchiveUrlInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ArchiveUrlInfo item)
    {
        return super.indexOf(item);
    }
}
