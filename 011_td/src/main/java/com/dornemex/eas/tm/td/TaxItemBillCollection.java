/*
 * A typed list of TaxItemBillInfo objects built on the framework's generic object collection: each
 * method forwards to the matching untyped base operation, and the getters cast the stored object
 * back to TaxItemBillInfo.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxItemBillCollection extends AbstractObjectCollection 
{
    public TaxItemBillCollection()
    {
        // Passing the element class to the base constructor ties this collection to
        // TaxItemBillInfo items.
        super(TaxItemBillInfo.class);
    }
    public boolean add(TaxItemBillInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxItemBillCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxItemBillInfo item)
    {
        return removeObject(item);
    }
    public TaxItemBillInfo get(int index)
    {
        return(TaxItemBillInfo)getObject(index);
    }
    public TaxItemBillInfo get(Object key)
    {
        return(TaxItemBillInfo)getObject(key);
    }
    public void set(int index, TaxItemBillInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxItemBillInfo item)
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
    public int indexOf(TaxItemBillInfo item)
    {
        return super.indexOf(item);
    }
}
