/*
 * Typed wrapper over AbstractObjectCollection holding TaxInspectEntryInfo items: each method
 * forwards to an inherited generic operation and narrows parameter or return types to this element
 * class.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxInspectEntryCollection extends AbstractObjectCollection 
{
    public TaxInspectEntryCollection()
    {
        super(TaxInspectEntryInfo.class);
    }
    public boolean add(TaxInspectEntryInfo item)
    {
		return addObject(item);
    }
    public boolean addCollection(TaxInspectEntryCollection item)
    {
		return addObjectCollection(item);
    }
    public boolean remove(TaxInspectEntryInfo item)
    {
		return removeObject(item);
    }
    /**
     * get(int) reads by position and get(Object) by key; a boxed Integer selects the key overload.
     */
    public TaxInspectEntryInfo get(int index)
    {
        return(TaxInspectEntryInfo)getObject(index);
    }
    public TaxInspectEntryInfo get(Object key)
    {
        return(TaxInspectEntryInfo)getObject(key);
    }
    public void set(int index, TaxInspectEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxInspectEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxInspectEntryInfo item)
    {
        // super is required, since an unqualified indexOf(item) would resolve to this overload and
        // recurse without end.
        return super.indexOf(item);
    }
}
