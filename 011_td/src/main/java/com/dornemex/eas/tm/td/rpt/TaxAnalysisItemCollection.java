/*
 * Typed list of TaxAnalysisItemInfo built on AbstractObjectCollection. Each method forwards to the
 * untyped base operation and casts the result, giving positional and key-based access.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxAnalysisItemCollection extends AbstractObjectCollection 
{
    public TaxAnalysisItemCollection()
    {
        // The element class passed to the base is TaxAnalysisItemInfo, the type the get methods
        // cast to.
        super(TaxAnalysisItemInfo.class);
    }
    public boolean add(TaxAnalysisItemInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxAnalysisItemCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxAnalysisItemInfo item)
    {
        return removeObject(item);
    }
    public TaxAnalysisItemInfo get(int index)
    {
        return(TaxAnalysisItemInfo)getObject(index);
    }
    /**
     * Overload choice follows the static argument type. An Integer variable binds here rather than
     * to get(int), because reference widening wins over unboxing.
     */
    public TaxAnalysisItemInfo get(Object key)
    {
        return(TaxAnalysisItemInfo)getObject(key);
    }
    public void set(int index, TaxAnalysisItemInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxAnalysisItemInfo item)
    {
        return containsObject(item);
    }
    /**
     * An item whose static type is Object reaches this containsKey overload, not
     * contains(TaxAnalysisItemInfo).
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxAnalysisItemInfo item)
    {
        return super.indexOf(item);
    }
}
