/*
 * Provides a typed list of contract detail entries on top of AbstractObjectCollection. Each method
 * forwards to the untyped base operation and casts results to ContractDetailEntryInfo, so callers
 * need no casts. Entries can be fetched by position or by key.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ContractDetailEntryCollection extends AbstractObjectCollection 
{
	public ContractDetailEntryCollection()
	{
		super(ContractDetailEntryInfo.class);
	}
    public boolean add(ContractDetailEntryInfo item)
    {
		return addObject(item);
	}
    public boolean addCollection(ContractDetailEntryCollection item)
    {
		return addObjectCollection(item);
	}
    public boolean remove(ContractDetailEntryInfo item)
    {
		return removeObject(item);
	}
    public ContractDetailEntryInfo get(int index)
    {
        return(ContractDetailEntryInfo)getObject(index);
    }
    public ContractDetailEntryInfo get(Object key)
    {
        return(ContractDetailEntryInfo)getObject(key);
    }
    public void set(int index, ContractDetailEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ContractDetailEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks keys through containsKey instead of comparing entry objects.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ContractDetailEntryInfo item)
    {
        return super.indexOf(item);
    }
}
