/*
 * A typed list of TaxOtherConfirmBillInfo objects over the framework's generic object collection:
 * each method forwards to the matching untyped base operation, and the getters cast what the base
 * returns back to TaxOtherConfirmBillInfo.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxOtherConfirmBillCollection extends AbstractObjectCollection 
{
    public TaxOtherConfirmBillCollection()
    {
        // Passing the element class to the base constructor ties this collection to
        // TaxOtherConfirmBillInfo items.
        super(TaxOtherConfirmBillInfo.class);
    }
    public boolean add(TaxOtherConfirmBillInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxOtherConfirmBillCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxOtherConfirmBillInfo item)
    {
        return removeObject(item);
    }
    public TaxOtherConfirmBillInfo get(int index)
    {
        return(TaxOtherConfirmBillInfo)getObject(index);
    }
    public TaxOtherConfirmBillInfo get(Object key)
    {
        return(TaxOtherConfirmBillInfo)getObject(key);
    }
    public void set(int index, TaxOtherConfirmBillInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxOtherConfirmBillInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * This overload only narrows the parameter type; the position comes from the inherited
     * indexOf.
     */
    public int indexOf(TaxOtherConfirmBillInfo item)
    {
        return super.indexOf(item);
    }
}
