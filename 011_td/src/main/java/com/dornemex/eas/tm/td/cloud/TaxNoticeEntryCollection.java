/*
 * Typed wrapper over AbstractObjectCollection that holds TaxNoticeEntryInfo objects: each method
 * forwards to the inherited untyped operation and casts results back to TaxNoticeEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxNoticeEntryCollection extends AbstractObjectCollection 
{
    public TaxNoticeEntryCollection()
    {
        // Passing the element class ties the base collection to TaxNoticeEntryInfo.
        super(TaxNoticeEntryInfo.class);
    }
    public boolean add(TaxNoticeEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxNoticeEntryCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(TaxNoticeEntryInfo item)
    {
        return removeObject(item);
    }
    public TaxNoticeEntryInfo get(int index)
    {
        return(TaxNoticeEntryInfo)getObject(index);
    }
    /**
     * The overload is chosen by static type: get(3) with an int picks the index version, while an
     * Integer or any other object picks this key lookup.
     */
    public TaxNoticeEntryInfo get(Object key)
    {
        return(TaxNoticeEntryInfo)getObject(key);
    }
    public void set(int index, TaxNoticeEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxNoticeEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
	public int indexOf(TaxNoticeEntryInfo taxNoticeEntryInfo) {
		return super.indexOf(taxNoticeEntryInfo);
	}
}
