/*
 * Typed collection of ReverseLogInfo over AbstractObjectCollection. The constructor fixes the
 * element class, and each method narrows its argument or casts its result before delegating to the
 * base class.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ReverseLogCollection extends AbstractObjectCollection 
{
    public ReverseLogCollection()
    {
        super(ReverseLogInfo.class);
    }
    public boolean add(ReverseLogInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ReverseLogCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ReverseLogInfo item)
    {
        return removeObject(item);
    }
    public ReverseLogInfo get(int index)
    {
        return(ReverseLogInfo)getObject(index);
    }
    /**
     * A boxed Integer argument resolves to this overload rather than get(int), so it is looked up
     * as a key.
     */
    public ReverseLogInfo get(Object key)
    {
        return(ReverseLogInfo)getObject(key);
    }
    public void set(int index, ReverseLogInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ReverseLogInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 查找对象索引
     */
    public int indexOf(ReverseLogInfo item)
    {
        // The super qualifier is required, because an unqualified indexOf(item) would choose this
        // overload again and recurse until StackOverflowError.
        return super.indexOf(item);
    }
}
