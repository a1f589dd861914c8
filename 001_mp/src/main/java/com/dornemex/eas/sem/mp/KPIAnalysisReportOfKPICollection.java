/*
 * Typed wrapper over AbstractObjectCollection for KPIAnalysisReportOfKPIInfo, where each method
 * delegates to an untyped base operation and casts any returned element.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class KPIAnalysisReportOfKPICollection extends AbstractObjectCollection
{
    public KPIAnalysisReportOfKPICollection()
    {
        // Gives the base constructor the element class.
        super(KPIAnalysisReportOfKPIInfo.class);
    }
    public boolean add(KPIAnalysisReportOfKPIInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(KPIAnalysisReportOfKPICollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(KPIAnalysisReportOfKPIInfo item)
    {
        return removeObject(item);
    }
    public KPIAnalysisReportOfKPIInfo get(int index)
    {
        return (KPIAnalysisReportOfKPIInfo)getObject(index);
    }
    /**
     * A boxed Integer argument picks this key overload, while a plain int such as 3 picks get(int
     * index).
     */
    public KPIAnalysisReportOfKPIInfo get(Object key)
    {
        return (KPIAnalysisReportOfKPIInfo)getObject(key);
    }
    public void set(int index, KPIAnalysisReportOfKPIInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(KPIAnalysisReportOfKPIInfo item)
    {
        return containsObject(item);
    }
    /**
     * Passing an Info through an Object-typed variable lands here, in containsKey, and not in
     * containsObject.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(KPIAnalysisReportOfKPIInfo item)
    {
        // Without super, indexOf(item) would bind to this same method and recurse forever.
        return super.indexOf(item);
    }
}
