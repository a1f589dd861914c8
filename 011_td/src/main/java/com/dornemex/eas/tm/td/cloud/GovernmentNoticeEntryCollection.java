/*
 * Typed list of GovernmentNoticeEntryInfo built on AbstractObjectCollection: each method forwards
 * to the matching base call, and reads cast the stored object back to GovernmentNoticeEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class GovernmentNoticeEntryCollection extends AbstractObjectCollection 
{
    public GovernmentNoticeEntryCollection()
    {
        super(GovernmentNoticeEntryInfo.class);
    }
    public boolean add(GovernmentNoticeEntryInfo item)
    {
        return addObject(item);
    }
    /**
     * Accepts only another GovernmentNoticeEntryCollection, so collections of other item types
     * can't be merged through this method.
     */
    public boolean addCollection(GovernmentNoticeEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(GovernmentNoticeEntryInfo item)
    {
        return removeObject(item);
    }
    public GovernmentNoticeEntryInfo get(int index)
    {
        return(GovernmentNoticeEntryInfo)getObject(index);
    }
    public GovernmentNoticeEntryInfo get(Object key)
    {
        return(GovernmentNoticeEntryInfo)getObject(key);
    }
    public void set(int index, GovernmentNoticeEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(GovernmentNoticeEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * contains(Object) tests keys while contains(GovernmentNoticeEntryInfo) tests the item itself;
     * passing an info whose static type is Object selects this key test.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(GovernmentNoticeEntryInfo item)
    {
        return super.indexOf(item);
    }
}
