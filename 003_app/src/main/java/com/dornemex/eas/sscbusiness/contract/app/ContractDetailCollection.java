/*
 * Typed list of ContractDetailInfo backed by AbstractObjectCollection, where each method casts or
 * delegates to the untyped base operation.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ContractDetailCollection extends AbstractObjectCollection 
{
    public ContractDetailCollection()
    {
        super(ContractDetailInfo.class);
    }
    public boolean add(ContractDetailInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ContractDetailCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ContractDetailInfo item)
    {
        return removeObject(item);
    }
    public ContractDetailInfo get(int index)
    {
        return(ContractDetailInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position; an int argument selects the index overload instead.
     */
    public ContractDetailInfo get(Object key)
    {
        return(ContractDetailInfo)getObject(key);
    }
    public void set(int index, ContractDetailInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ContractDetailInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks keys through containsKey rather than items; a ContractDetailInfo held in an
     * Object-typed variable selects this overload.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ContractDetailInfo item)
    {
        return super.indexOf(item);
    }
}
