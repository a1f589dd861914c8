/*
 * Provides a TaxReportItemInfo-typed list over AbstractObjectCollection. Writes forward to the
 * untyped base methods, and reads cast back to TaxReportItemInfo. The constructor passes that
 * class to super.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxReportItemCollection extends AbstractObjectCollection 
{
    public TaxReportItemCollection()
    {
        super(TaxReportItemInfo.class);
    }
    public boolean add(TaxReportItemInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxReportItemCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxReportItemInfo item)
    {
        return removeObject(item);
    }
    public TaxReportItemInfo get(int index)
    {
        return(TaxReportItemInfo)getObject(index);
    }
    /**
     * Looks up by key instead of by index.
     */
    public TaxReportItemInfo get(Object key)
    {
        return(TaxReportItemInfo)getObject(key);
    }
    public void set(int index, TaxReportItemInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxReportItemInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks for a key; the overload above checks for the item itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 查找对象下标
     */
    public int indexOf(TaxReportItemInfo item){
        return super.indexOf(item);
    }
}
