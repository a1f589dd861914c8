/*
 * Typed wrapper over the framework object collection for template base value objects: each method
 * forwards to the untyped base method and casts the result back, so callers need no casts of their
 * own.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxReportTemplateBaseCollection extends AbstractObjectCollection 
{
    public TaxReportTemplateBaseCollection()
    {
        super(TaxReportTemplateBaseInfo.class);
    }
    public boolean add(TaxReportTemplateBaseInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxReportTemplateBaseCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxReportTemplateBaseInfo item)
    {
        return removeObject(item);
    }
    public TaxReportTemplateBaseInfo get(int index)
    {
        return (TaxReportTemplateBaseInfo)getObject(index);
    }
    /**
     * Looks up by key, not position; a boxed Integer argument resolves here rather than to
     * get(int), because Java prefers overloads that need no unboxing.
     */
    public TaxReportTemplateBaseInfo get(Object key)
    {
        return (TaxReportTemplateBaseInfo)getObject(key);
    }
    public void set(int index, TaxReportTemplateBaseInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxReportTemplateBaseInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxReportTemplateBaseInfo item)
    {
        return super.indexOf(item);
    }
}
