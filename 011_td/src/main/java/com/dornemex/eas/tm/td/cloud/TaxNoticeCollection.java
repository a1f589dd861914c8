/*
 * Typed wrapper around AbstractObjectCollection whose element class is fixed to TaxNoticeInfo;
 * reads cast the stored object back to that type.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxNoticeCollection extends AbstractObjectCollection 
{
    public TaxNoticeCollection()
    {
        super(TaxNoticeInfo.class);
    }
    public boolean add(TaxNoticeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxNoticeCollection item)
	{
		return addObjectCollection(item);
	}
    public boolean remove(TaxNoticeInfo item)
    {
        return removeObject(item);
    }
    public TaxNoticeInfo get(int index)
    {
        // getObject(index) is cast without a check, so an element of another type stored through
        // the parent would raise ClassCastException here.
        return(TaxNoticeInfo)getObject(index);
    }
    public TaxNoticeInfo get(Object key)
    {
        return(TaxNoticeInfo)getObject(key);
    }
    public void set(int index, TaxNoticeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxNoticeInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxNoticeInfo item)
    {
        // super is needed so the call reaches the parent rather than recursing into this overload.
        return super.indexOf(item);
    }
}
