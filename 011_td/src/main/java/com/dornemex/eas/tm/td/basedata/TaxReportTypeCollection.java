/*
 * Typed list of TaxReportTypeInfo items over the generic object collection. Each method casts or
 * forwards to the matching base operation. Items can be reached by position or by key, so callers
 * can look up a report type without scanning.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxReportTypeCollection extends AbstractObjectCollection 
{
    public TaxReportTypeCollection()
    {
        // Registers the element class with the base collection.
        super(TaxReportTypeInfo.class);
    }
    public boolean add(TaxReportTypeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxReportTypeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxReportTypeInfo item)
    {
        return removeObject(item);
    }
    public TaxReportTypeInfo get(int index)
    {
        // The cast assumes every stored object is a TaxReportTypeInfo, which the typed add and set
        // methods keep true.
        return(TaxReportTypeInfo)getObject(index);
    }
    public TaxReportTypeInfo get(Object key)
    {
        return(TaxReportTypeInfo)getObject(key);
    }
    public void set(int index, TaxReportTypeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxReportTypeInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Looks up by key through containsKey, unlike the item overload, which matches the object
        // itself.
        return containsKey(key);
    }
    public int indexOf(TaxReportTypeInfo item)
    {
        return super.indexOf(item);
    }
}
