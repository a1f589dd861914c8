/*
 * Typed wrapper over AbstractObjectCollection for TaxPolicyEntryInfo elements, forwarding each
 * call to the inherited untyped method and casting lookups back.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxPolicyEntryCollection extends AbstractObjectCollection 
{
    public TaxPolicyEntryCollection()
    {
        // The element class handed to the base ties this collection to TaxPolicyEntryInfo.
        super(TaxPolicyEntryInfo.class);
    }
    public boolean add(TaxPolicyEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxPolicyEntryCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(TaxPolicyEntryInfo item)
    {
        return removeObject(item);
    }
    public TaxPolicyEntryInfo get(int index)
    {
        return(TaxPolicyEntryInfo)getObject(index);
    }
    public TaxPolicyEntryInfo get(Object key)
    {
        return(TaxPolicyEntryInfo)getObject(key);
    }
    public void set(int index, TaxPolicyEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxPolicyEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
	public int indexOf(TaxPolicyEntryInfo taxPolicyEntryInfo) {
		// The explicit super call is needed: an unqualified indexOf(taxPolicyEntryInfo) would
		// resolve to this same overload and recurse until the stack overflows.
		return super.indexOf(taxPolicyEntryInfo);
	}
}
