package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

/**
 * Typed wrapper over AbstractObjectCollection holding TaxPolicyInfo. All methods delegate to the
 * base class.
 */
public class TaxPolicyCollection extends AbstractObjectCollection 
{
    public TaxPolicyCollection()
    {
        super(TaxPolicyInfo.class);
    }
    public boolean add(TaxPolicyInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxPolicyCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(TaxPolicyInfo item)
    {
        return removeObject(item);
    }
    public TaxPolicyInfo get(int index)
    {
        return(TaxPolicyInfo)getObject(index);
    }
    /**
     * Key lookup. An int argument binds to get(int index) instead, so box integer keys explicitly.
     */
    public TaxPolicyInfo get(Object key)
    {
        return(TaxPolicyInfo)getObject(key);
    }
    public void set(int index, TaxPolicyInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxPolicyInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
	public int indexOf(TaxPolicyInfo taxPolicyInfo) {
		return super.indexOf(taxPolicyInfo);
	}
}
