/*
 * A typed list of CommunicationSetInfo objects whose methods each cast to or pass through the
 * matching AbstractObjectCollection call, so entries can be reached by position or by key.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CommunicationSetCollection extends AbstractObjectCollection 
{
    public CommunicationSetCollection()
    {
        // Passes the element class to the base collection.
        super(CommunicationSetInfo.class);
    }
    public boolean add(CommunicationSetInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CommunicationSetCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CommunicationSetInfo item)
    {
        return removeObject(item);
    }
    public CommunicationSetInfo get(int index)
    {
        return(CommunicationSetInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position; the cast assumes that only CommunicationSetInfo
     * entries were added.
     */
    public CommunicationSetInfo get(Object key)
    {
        return(CommunicationSetInfo)getObject(key);
    }
    public void set(int index, CommunicationSetInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CommunicationSetInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CommunicationSetInfo item)
    {
        return super.indexOf(item);
    }
}
