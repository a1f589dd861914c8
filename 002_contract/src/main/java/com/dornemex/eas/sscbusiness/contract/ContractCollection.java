/*
 * Type-safe list of ContractInfo over AbstractObjectCollection. Each method casts or narrows its
 * argument and delegates to the inherited untyped operation.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.dao.AbstractObjectCollection;

/**
 * Typed wrapper that holds only ContractInfo.
 */
public class ContractCollection extends AbstractObjectCollection 
{
    public ContractCollection()
    {
        super(ContractInfo.class);
    }
    public boolean add(ContractInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ContractCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ContractInfo item)
    {
        return removeObject(item);
    }
    public ContractInfo get(int index)
    {
        return(ContractInfo)getObject(index);
    }
    /**
     * Key lookup. A boxed Integer argument resolves here, not to the index overload get(int).
     */
    public ContractInfo get(Object key)
    {
        return(ContractInfo)getObject(key);
    }
    public void set(int index, ContractInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ContractInfo item)
    {
        return containsObject(item);
    }
    /**
     * The overload is chosen by static type: a ContractInfo held in an Object variable lands here
     * and is treated as a key, not matched as an element.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 查找对象索引
     */
    public int indexOf(ContractInfo item)
    {
        // The explicit super call keeps this overload from resolving to itself and recursing
        // without end.
        return super.indexOf(item);
    }
}
