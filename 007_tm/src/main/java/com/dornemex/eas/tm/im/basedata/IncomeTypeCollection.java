/*
 * Typed collection of IncomeTypeInfo built on AbstractObjectCollection. The constructor fixes the
 * element class, and each method forwards to the base's object operations with IncomeTypeInfo in
 * its signature. Items can be looked up by position or by key.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IncomeTypeCollection extends AbstractObjectCollection 
{
    public IncomeTypeCollection()
    {
        super(IncomeTypeInfo.class);
    }
    public boolean add(IncomeTypeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(IncomeTypeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(IncomeTypeInfo item)
    {
        return removeObject(item);
    }
    public IncomeTypeInfo get(int index)
    {
        return(IncomeTypeInfo)getObject(index);
    }
    /**
     * An Integer argument resolves to this key overload, not to get(int), because subtyping beats
     * unboxing. Only a primitive int selects by position.
     */
    public IncomeTypeInfo get(Object key)
    {
        return(IncomeTypeInfo)getObject(key);
    }
    public void set(int index, IncomeTypeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IncomeTypeInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * super is required here, because an unqualified indexOf(item) would pick this more specific
     * overload and recurse without end.
     */
    public int indexOf(IncomeTypeInfo item)
    {
        return super.indexOf(item);
    }
}
