/*
 * Typed collection of TaxTransferInfo bills over AbstractObjectCollection, of the kind returned by
 * the getTaxTransferCollection methods. Each operation delegates to the base class, and the
 * getters cast results back to TaxTransferInfo.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxTransferCollection extends AbstractObjectCollection 
{
    public TaxTransferCollection()
    {
        // Gives TaxTransferInfo to the base collection as the element class.
        super(TaxTransferInfo.class);
    }
    public boolean add(TaxTransferInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxTransferCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxTransferInfo item)
    {
        return removeObject(item);
    }
    public TaxTransferInfo get(int index)
    {
        return(TaxTransferInfo)getObject(index);
    }
    /**
     * Java resolves an int argument to get(int); pass a key object to reach this overload.
     */
    public TaxTransferInfo get(Object key)
    {
        return(TaxTransferInfo)getObject(key);
    }
    public void set(int index, TaxTransferInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxTransferInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests keys; an item whose static type is Object reaches this method instead of
     * contains(TaxTransferInfo).
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxTransferInfo item)
    {
        return super.indexOf(item);
    }
}
