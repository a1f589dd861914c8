/*
 * A typed collection of ParamImInfo objects built on AbstractObjectCollection. Every method casts
 * to that type or forwards to the untyped base, which the constructor binds to ParamImInfo.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ParamImCollection extends AbstractObjectCollection 
{
    public ParamImCollection()
    {
        super(ParamImInfo.class);
    }
    public boolean add(ParamImInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ParamImCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ParamImInfo item)
    {
        return removeObject(item);
    }
    public ParamImInfo get(int index)
    {
        return(ParamImInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position.
     */
    public ParamImInfo get(Object key)
    {
        return(ParamImInfo)getObject(key);
    }
    public void set(int index, ParamImInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ParamImInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests for a key, not an element; the ParamImInfo overload above checks whether the object
     * itself is a member.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ParamImInfo item)
    {
        return super.indexOf(item);
    }
}
