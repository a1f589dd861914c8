/*
 * Gives a collection typed to OrgToAccountRelationInfo on top of AbstractObjectCollection; the
 * constructor tells the base its element class, and each method is a direct pass to the base, with
 * casts on the values it reads back.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class OrgToAccountRelationCollection extends AbstractObjectCollection 
{
    public OrgToAccountRelationCollection()
    {
        super(OrgToAccountRelationInfo.class);
    }
    public boolean add(OrgToAccountRelationInfo item)
    {
        return addObject(item);
    }
    
    public boolean addCollection(OrgToAccountRelationCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(OrgToAccountRelationInfo item)
    {
        return removeObject(item);
    }
    public OrgToAccountRelationInfo get(int index)
    {
        return(OrgToAccountRelationInfo)getObject(index);
    }
    /**
     * Reads by key rather than by index; get(int) above reads by position, and contains(Object)
     * checks keys, not items.
     */
    public OrgToAccountRelationInfo get(Object key)
    {
        return(OrgToAccountRelationInfo)getObject(key);
    }
    public void set(int index, OrgToAccountRelationInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(OrgToAccountRelationInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(OrgToAccountRelationInfo item)
    {
        return super.indexOf(item);
    }
}
