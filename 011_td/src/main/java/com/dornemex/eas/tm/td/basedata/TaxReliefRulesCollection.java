/*
 * Typed collection of TaxReliefRulesInfo on top of AbstractObjectCollection. Each method forwards
 * to the untyped parent operation and casts results back to TaxReliefRulesInfo.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxReliefRulesCollection extends AbstractObjectCollection 
{
    public TaxReliefRulesCollection()
    {
        super(TaxReliefRulesInfo.class);
    }
    public boolean add(TaxReliefRulesInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxReliefRulesCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxReliefRulesInfo item)
    {
        return removeObject(item);
    }
    public TaxReliefRulesInfo get(int index)
    {
        return(TaxReliefRulesInfo)getObject(index);
    }
    public TaxReliefRulesInfo get(Object key)
    {
        // Lookup by key rather than by position; the cast is valid only for items that came in
        // through the typed add, addCollection and set methods.
        return(TaxReliefRulesInfo)getObject(key);
    }
    public void set(int index, TaxReliefRulesInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxReliefRulesInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxReliefRulesInfo item)
    {
        return super.indexOf(item);
    }
}
