/*
 * Typed wrapper over AbstractObjectCollection for TaxDraftConfirmBillInfo objects. The constructor
 * passes that class to the base, and each method forwards to the matching generic base method,
 * casting results on the way out.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxDraftConfirmBillCollection extends AbstractObjectCollection 
{
    public TaxDraftConfirmBillCollection()
    {
        super(TaxDraftConfirmBillInfo.class);
    }
    public boolean add(TaxDraftConfirmBillInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxDraftConfirmBillCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxDraftConfirmBillInfo item)
    {
        return removeObject(item);
    }
    public TaxDraftConfirmBillInfo get(int index)
    {
        return(TaxDraftConfirmBillInfo)getObject(index);
    }
    public TaxDraftConfirmBillInfo get(Object key)
    {
        return(TaxDraftConfirmBillInfo)getObject(key);
    }
    public void set(int index, TaxDraftConfirmBillInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxDraftConfirmBillInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overload resolution picks this key-based version for any argument whose static type is not
     * TaxDraftConfirmBillInfo, so such a call looks the argument up as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxDraftConfirmBillInfo item)
    {
        // The super qualifier is required: an unqualified indexOf(item) would resolve to this more
        // specific overload and recurse forever.
        return super.indexOf(item);
    }
}
