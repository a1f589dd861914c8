/*
 * Narrows AbstractObjectCollection to OrgToAccountInfo items: the constructor names the element
 * class to the base, and each method forwards to the matching untyped base operation, casting back
 * where the base returns a general object.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class OrgToAccountCollection extends AbstractObjectCollection 
{
    public OrgToAccountCollection()
    {
        super(OrgToAccountInfo.class);
    }
    public boolean add(OrgToAccountInfo item)
    {
        return addObject(item);
    }
    
    public boolean addCollection(OrgToAccountCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(OrgToAccountInfo item)
    {
        return removeObject(item);
    }
    public OrgToAccountInfo get(int index)
    {
        return(OrgToAccountInfo)getObject(index);
    }
    /**
     * Looks up by key, not position; contains(Object) below likewise tests for a key rather than
     * an item.
     */
    public OrgToAccountInfo get(Object key)
    {
        return(OrgToAccountInfo)getObject(key);
    }
    public void set(int index, OrgToAccountInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(OrgToAccountInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(OrgToAccountInfo item)
    {
        return super.indexOf(item);
    }
}
