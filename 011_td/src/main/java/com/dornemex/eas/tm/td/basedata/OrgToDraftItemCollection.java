/*
 * Typed view of AbstractObjectCollection for OrgToDraftItemInfo, the type OrgToDraftItem's
 * collection getters return; the constructor passes the element class to the base and every method
 * is a one-line forward, casting base results on reads.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class OrgToDraftItemCollection extends AbstractObjectCollection 
{
    public OrgToDraftItemCollection()
    {
        super(OrgToDraftItemInfo.class);
    }
    public boolean add(OrgToDraftItemInfo item)
    {
        return addObject(item);
    }
    
    public boolean addCollection(OrgToDraftItemCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(OrgToDraftItemInfo item)
    {
        return removeObject(item);
    }
    public OrgToDraftItemInfo get(int index)
    {
        return(OrgToDraftItemInfo)getObject(index);
    }
    public OrgToDraftItemInfo get(Object key)
    {
        return(OrgToDraftItemInfo)getObject(key);
    }
    public void set(int index, OrgToDraftItemInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(OrgToDraftItemInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests for a key, not an item; contains(OrgToDraftItemInfo) above tests the item itself, and
     * get(Object) likewise reads by key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(OrgToDraftItemInfo item)
    {
        return super.indexOf(item);
    }
}
