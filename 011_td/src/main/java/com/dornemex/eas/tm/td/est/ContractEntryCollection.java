/*
 * Typed wrapper over AbstractObjectCollection for ContractEntryInfo items: each method forwards to
 * the inherited generic operation and casts the result back, so callers need no casts of their
 * own.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ContractEntryCollection extends AbstractObjectCollection
{
    public ContractEntryCollection()
    {
        super(ContractEntryInfo.class);
    }
    public boolean add(ContractEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ContractEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ContractEntryInfo item)
    {
        return removeObject(item);
    }
    public ContractEntryInfo get(int index)
    {
        return (ContractEntryInfo)getObject(index);
    }
    public ContractEntryInfo get(Object key)
    {
        return (ContractEntryInfo)getObject(key);
    }
    public void set(int index, ContractEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ContractEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overload choice depends on the static type: an argument typed ContractEntryInfo goes to the
     * item check above, while one typed Object comes here and is looked up as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ContractEntryInfo item)
    {
        return super.indexOf(item);
    }
}
