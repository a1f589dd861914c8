/*
 * Typed wrapper over AbstractObjectCollection for TaxPostInfo elements: every method forwards to
 * the inherited untyped operation, casting lookups back to TaxPostInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxPostCollection extends AbstractObjectCollection 
{
    public TaxPostCollection()
    {
        super(TaxPostInfo.class);
    }
    public boolean add(TaxPostInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxPostCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(TaxPostInfo item)
    {
        return removeObject(item);
    }
    public TaxPostInfo get(int index)
    {
        // The cast assumes only TaxPostInfo objects are stored, which the typed add and set
        // methods keep true; an out-of-range index behaves as getObject does.
        return(TaxPostInfo)getObject(index);
    }
    public TaxPostInfo get(Object key)
    {
        return(TaxPostInfo)getObject(key);
    }
    public void set(int index, TaxPostInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxPostInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
	public int indexOf(TaxPostInfo taxPostInfo) {
		return super.indexOf(taxPostInfo);
	}
}
