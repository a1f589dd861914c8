/*
 * Typed collection of TaxBaseBillInfo built on AbstractObjectCollection. Each method casts or
 * narrows one type and forwards to the base add, remove, get, set, contains or indexOf logic.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxBaseBillCollection extends AbstractObjectCollection 
{
    public TaxBaseBillCollection()
    {
        super(TaxBaseBillInfo.class);
    }
    public boolean add(TaxBaseBillInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxBaseBillCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxBaseBillInfo item)
    {
        return removeObject(item);
    }
    public TaxBaseBillInfo get(int index)
    {
        return(TaxBaseBillInfo)getObject(index);
    }
    public TaxBaseBillInfo get(Object key)
    {
        return(TaxBaseBillInfo)getObject(key);
    }
    public void set(int index, TaxBaseBillInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxBaseBillInfo item)
    {
        return containsObject(item);
    }
    /**
     * A TaxBaseBillInfo argument picks contains(TaxBaseBillInfo) as the more specific overload.
     * One held in an Object variable comes here instead and is treated as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
    *查找项对象的位置
    *@param item 查找项对象
    *@return 项对象在集合中的位置
    **/
    public int indexOf(TaxBaseBillInfo item)
    {
        return super.indexOf(item);
    }
}
