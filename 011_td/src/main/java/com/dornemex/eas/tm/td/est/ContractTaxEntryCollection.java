/*
 * Typed list of ContractTaxEntryInfo rows backing the contract tax entry property of a rental
 * record; each method forwards to the untyped base collection and casts results back.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ContractTaxEntryCollection extends AbstractObjectCollection 
{
    public ContractTaxEntryCollection()
    {
        // The element class is given to the base constructor at creation.
        super(ContractTaxEntryInfo.class);
    }
    public boolean add(ContractTaxEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ContractTaxEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ContractTaxEntryInfo item)
    {
        return removeObject(item);
    }
    public ContractTaxEntryInfo get(int index)
    {
        return(ContractTaxEntryInfo)getObject(index);
    }
    /**
     * Key lookup uses the Object overload of getObject, separate from the index form above.
     */
    public ContractTaxEntryInfo get(Object key)
    {
        return(ContractTaxEntryInfo)getObject(key);
    }
    public void set(int index, ContractTaxEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ContractTaxEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests by key rather than by item, unlike the overload above.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ContractTaxEntryInfo item)
    {
        return super.indexOf(item);
    }
}
