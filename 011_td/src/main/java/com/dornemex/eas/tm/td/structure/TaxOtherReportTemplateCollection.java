/*
 * Provides a list typed to TaxOtherReportTemplateInfo over AbstractObjectCollection. Each method
 * hands its argument to the matching untyped base method, and the getters cast the returned object
 * back. The element class is set once, in the constructor's call to super.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxOtherReportTemplateCollection extends AbstractObjectCollection 
{
    public TaxOtherReportTemplateCollection()
    {
        super(TaxOtherReportTemplateInfo.class);
    }
    public boolean add(TaxOtherReportTemplateInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxOtherReportTemplateCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxOtherReportTemplateInfo item)
    {
        return removeObject(item);
    }
    public TaxOtherReportTemplateInfo get(int index)
    {
        return(TaxOtherReportTemplateInfo)getObject(index);
    }
    /**
     * This get takes a key rather than a position; the int overload above reads by index.
     */
    public TaxOtherReportTemplateInfo get(Object key)
    {
        return(TaxOtherReportTemplateInfo)getObject(key);
    }
    public void set(int index, TaxOtherReportTemplateInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxOtherReportTemplateInfo item)
    {
        return containsObject(item);
    }
    /**
     * Asks about a key, while contains(TaxOtherReportTemplateInfo) asks about an element.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 查找对象下标
     */
    public int indexOf(TaxOtherReportTemplateInfo item){
        return super.indexOf(item);
    }
}
