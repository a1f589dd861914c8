/*
 * Typed wrapper over AbstractObjectCollection for GovernmentNoticeInfo items: each method forwards
 * to the matching base object-level call, and reads cast back so callers get GovernmentNoticeInfo
 * without casting.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class GovernmentNoticeCollection extends AbstractObjectCollection 
{
    public GovernmentNoticeCollection()
    {
        // Hands GovernmentNoticeInfo.class to the base collection as its element class.
        super(GovernmentNoticeInfo.class);
    }
    public boolean add(GovernmentNoticeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(GovernmentNoticeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(GovernmentNoticeInfo item)
    {
        return removeObject(item);
    }
    public GovernmentNoticeInfo get(int index)
    {
        return(GovernmentNoticeInfo)getObject(index);
    }
    /**
     * Looks up by key, whereas get(int) reads by position; the argument's static type picks the
     * overload, so an Integer object takes this key path and an int takes the positional one.
     */
    public GovernmentNoticeInfo get(Object key)
    {
        return(GovernmentNoticeInfo)getObject(key);
    }
    public void set(int index, GovernmentNoticeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(GovernmentNoticeInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(GovernmentNoticeInfo item)
    {
        return super.indexOf(item);
    }
}
