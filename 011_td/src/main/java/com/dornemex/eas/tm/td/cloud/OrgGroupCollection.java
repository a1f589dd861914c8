/*
 * Typed list of OrgGroupInfo objects built on AbstractObjectCollection. The constructor registers
 * OrgGroupInfo as the element class, and every other method only narrows argument or return types
 * around the matching inherited call. Items can be reached by position or by key through the int
 * and Object overloads of get and contains.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class OrgGroupCollection extends AbstractObjectCollection
{   
    public OrgGroupCollection()
    {
        // The element class given here is the one every typed method below assumes when it casts.
        super(OrgGroupInfo.class);
    }
    public boolean add(OrgGroupInfo item)
    {
		return addObject(item);
    }
    public boolean addCollection(OrgGroupCollection item)
    {
		return addObjectCollection(item);
    }
    public boolean remove(OrgGroupInfo item)
    {
        return removeObject(item);
    }
    /**
     * By Java overload rules, an int argument selects this positional lookup, while a boxed
     * Integer selects get(Object) and a key lookup instead.
     */
    public OrgGroupInfo get(int index)
    {
        return(OrgGroupInfo)getObject(index);
    }
    public OrgGroupInfo get(Object key)
    {
        return (OrgGroupInfo)getObject(key);
    }
    public void set(int index, OrgGroupInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(OrgGroupInfo item)
    {
        return containsObject(item);
    }
    /**
     * A key lookup, as opposed to contains(OrgGroupInfo), which checks for the item itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(OrgGroupInfo item)
    {
        return super.indexOf(item);
    }
}
