/*
 * Typed wrapper over AbstractObjectCollection for KPIAnalysisReportOfCompanyInfo, in which each
 * method casts the result of, or delegates to, the base class's untyped operation.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class KPIAnalysisReportOfCompanyCollection extends AbstractObjectCollection
{
    public KPIAnalysisReportOfCompanyCollection()
    {
        // Hands the element class to the base constructor.
        super(KPIAnalysisReportOfCompanyInfo.class);
    }
    public boolean add(KPIAnalysisReportOfCompanyInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(KPIAnalysisReportOfCompanyCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(KPIAnalysisReportOfCompanyInfo item)
    {
        return removeObject(item);
    }
    public KPIAnalysisReportOfCompanyInfo get(int index)
    {
        return (KPIAnalysisReportOfCompanyInfo)getObject(index);
    }
    /**
     * get(5) selects the index form, while get(Integer.valueOf(5)) selects this key form, because
     * Java prefers the exact primitive match.
     */
    public KPIAnalysisReportOfCompanyInfo get(Object key)
    {
        return (KPIAnalysisReportOfCompanyInfo)getObject(key);
    }
    public void set(int index, KPIAnalysisReportOfCompanyInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(KPIAnalysisReportOfCompanyInfo item)
    {
        return containsObject(item);
    }
    /**
     * An Info held in an Object-typed variable also reaches this key lookup rather than
     * containsObject.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(KPIAnalysisReportOfCompanyInfo item)
    {
        // The super prefix is required, because a plain indexOf(item) would resolve to this method
        // and recurse without end.
        return super.indexOf(item);
    }
}
