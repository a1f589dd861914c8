/*
 * Typed list of OrgClassGroupInfo objects over AbstractObjectCollection; the constructor fixes the
 * element class, and the methods only cast results or narrow parameters before delegating, giving
 * access by index or by key.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class OrgClassGroupCollection extends AbstractObjectCollection
{
    public OrgClassGroupCollection()
    {
        super(OrgClassGroupInfo.class);
    }
    public boolean add(OrgClassGroupInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(OrgClassGroupCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(OrgClassGroupInfo item)
    {
        return removeObject(item);
    }
    public OrgClassGroupInfo get(int index)
    {
        return (OrgClassGroupInfo)getObject(index);
    }
    public OrgClassGroupInfo get(Object key)
    {
        return (OrgClassGroupInfo)getObject(key);
    }
    public void set(int index, OrgClassGroupInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(OrgClassGroupInfo item)
    {
        return containsObject(item);
    }
    /**
     * An argument typed as OrgClassGroupInfo selects the overload above, so only other static
     * types reach this key test.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(OrgClassGroupInfo item)
    {
        return super.indexOf(item);
    }
}
