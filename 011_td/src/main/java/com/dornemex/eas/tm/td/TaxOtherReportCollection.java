/*
 * A typed list of TaxOtherReportInfo objects over the framework's generic object collection: each
 * method forwards to the matching untyped base operation, and the getters cast what the base
 * returns back to TaxOtherReportInfo.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxOtherReportCollection extends AbstractObjectCollection 
{
    public TaxOtherReportCollection()
    {
        // Passing the element class to the base constructor ties this collection to
        // TaxOtherReportInfo items.
        super(TaxOtherReportInfo.class);
    }
    public boolean add(TaxOtherReportInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxOtherReportCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxOtherReportInfo item)
    {
        return removeObject(item);
    }
    public TaxOtherReportInfo get(int index)
    {
        return(TaxOtherReportInfo)getObject(index);
    }
    public TaxOtherReportInfo get(Object key)
    {
        return(TaxOtherReportInfo)getObject(key);
    }
    public void set(int index, TaxOtherReportInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxOtherReportInfo item)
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
    public int indexOf(TaxOtherReportInfo item)
    {
        return super.indexOf(item);
    }
}
