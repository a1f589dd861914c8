/*
 * Typed wrapper over AbstractObjectCollection for TaxSepInvoiceRelationInfo items. Each method
 * forwards to the untyped base operation and casts the result where one is returned, so the
 * element type set in the constructor is all this class adds.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxSepInvoiceRelationCollection extends AbstractObjectCollection 
{
    public TaxSepInvoiceRelationCollection()
    {
        // Passing the element class tells the base collection what it holds; both get overloads
        // cast to this class.
        super(TaxSepInvoiceRelationInfo.class);
    }
    public boolean add(TaxSepInvoiceRelationInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxSepInvoiceRelationCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxSepInvoiceRelationInfo item)
    {
        return removeObject(item);
    }
    public TaxSepInvoiceRelationInfo get(int index)
    {
        return(TaxSepInvoiceRelationInfo)getObject(index);
    }
    /**
     * The Object overload looks up by key, not by position; the int overload above reads by index.
     */
    public TaxSepInvoiceRelationInfo get(Object key)
    {
        return(TaxSepInvoiceRelationInfo)getObject(key);
    }
    public void set(int index, TaxSepInvoiceRelationInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxSepInvoiceRelationInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks for a key, while the overload above checks for the item itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 返回给定发票分离关系在集合中的位置
     */
    public int indexOf(TaxSepInvoiceRelationInfo item)
    {
    	// The position comes from the base class; this override only narrows the parameter type.
    	return super.indexOf(item);
    }
}
