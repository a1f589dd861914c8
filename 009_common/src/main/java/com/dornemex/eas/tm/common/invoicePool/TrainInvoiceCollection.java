/*
 * Typed list of TrainInvoiceInfo records built on AbstractObjectCollection, where each method
 * forwards to the matching untyped base call and casts the result back to TrainInvoiceInfo.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TrainInvoiceCollection extends AbstractObjectCollection 
{
    public TrainInvoiceCollection()
    {
        super(TrainInvoiceInfo.class);
    }
    public boolean add(TrainInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TrainInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TrainInvoiceInfo item)
    {
        return removeObject(item);
    }
    public TrainInvoiceInfo get(int index)
    {
        return(TrainInvoiceInfo)getObject(index);
    }
    public TrainInvoiceInfo get(Object key)
    {
        return(TrainInvoiceInfo)getObject(key);
    }
    public void set(int index, TrainInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TrainInvoiceInfo item)
    {
        return containsObject(item);
    }
    /**
     * Java picks the overload at compile time. An argument whose static type is TrainInvoiceInfo
     * goes to contains(TrainInvoiceInfo) and is matched as an object, while any other static type,
     * even an Object variable holding an info, is looked up as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TrainInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
