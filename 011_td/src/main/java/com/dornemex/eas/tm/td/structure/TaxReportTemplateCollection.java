/*
 * Typed collection of TaxReportTemplateInfo objects; each method delegates to the untyped
 * framework collection and casts results, giving callers type-checked add, remove, lookup and
 * replace.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxReportTemplateCollection extends AbstractObjectCollection 
{
    public TaxReportTemplateCollection()
    {
        super(TaxReportTemplateInfo.class);
    }
    public boolean add(TaxReportTemplateInfo item)
    {
        return addObject(item);
    }
    /**
     * Adds every element of another collection of the same type in one call.
     */
    public boolean addCollection(TaxReportTemplateCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxReportTemplateInfo item)
    {
        return removeObject(item);
    }
    public TaxReportTemplateInfo get(int index)
    {
        return (TaxReportTemplateInfo)getObject(index);
    }
    public TaxReportTemplateInfo get(Object key)
    {
        return (TaxReportTemplateInfo)getObject(key);
    }
    public void set(int index, TaxReportTemplateInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxReportTemplateInfo item)
    {
        return containsObject(item);
    }
    /**
     * A key argument checks for key presence, while contains(TaxReportTemplateInfo) checks for the
     * object itself; each uses a different base method.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxReportTemplateInfo item)
    {
        return super.indexOf(item);
    }
}
