/*
 * Typed list of KPIAnalysisReportSetInfo records; each method narrows an AbstractObjectCollection
 * operation to that element type and casts results back.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class KPIAnalysisReportSetCollection extends AbstractObjectCollection
{
    public KPIAnalysisReportSetCollection()
    {
        // Passing the element class tells the base collection which type it holds, and the casts
        // in both get methods rely on it.
        super(KPIAnalysisReportSetInfo.class);
    }
    public boolean add(KPIAnalysisReportSetInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(KPIAnalysisReportSetCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(KPIAnalysisReportSetInfo item)
    {
        return removeObject(item);
    }
    public KPIAnalysisReportSetInfo get(int index)
    {
        return (KPIAnalysisReportSetInfo)getObject(index);
    }
    /**
     * An int argument selects get(int index), while a boxed Integer is an Object and lands here as
     * a key lookup instead.
     */
    public KPIAnalysisReportSetInfo get(Object key)
    {
        return (KPIAnalysisReportSetInfo)getObject(key);
    }
    public void set(int index, KPIAnalysisReportSetInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(KPIAnalysisReportSetInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(KPIAnalysisReportSetInfo item)
    {
        // The super qualifier is required, because an unqualified indexOf(item) would resolve to
        // this same overload and recurse without end.
        return super.indexOf(item);
    }
}
