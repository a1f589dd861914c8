/*
 * Gives AbstractObjectCollection a TaxReportSheetInfo-typed face. Every method forwards to the
 * untyped base call, and the getters cast the result back. The constructor fixes the element
 * class.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxReportSheetCollection extends AbstractObjectCollection 
{
    public TaxReportSheetCollection()
    {
        super(TaxReportSheetInfo.class);
    }
    public boolean add(TaxReportSheetInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxReportSheetCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxReportSheetInfo item)
    {
        return removeObject(item);
    }
    public TaxReportSheetInfo get(int index)
    {
        return(TaxReportSheetInfo)getObject(index);
    }
    /**
     * Resolves an element by key, not by list position.
     */
    public TaxReportSheetInfo get(Object key)
    {
        return(TaxReportSheetInfo)getObject(key);
    }
    public void set(int index, TaxReportSheetInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxReportSheetInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests for a key, unlike the element-based contains overload above.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 查找对象下标
     */
    public int indexOf(TaxReportSheetInfo item){
        return super.indexOf(item);
    }
}
