/*
 * Typed list of BussAnalysisThemeReportInfo over AbstractObjectCollection; methods forward to the
 * base's object methods and cast results back.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BussAnalysisThemeReportCollection extends AbstractObjectCollection
{
    public BussAnalysisThemeReportCollection()
    {
        super(BussAnalysisThemeReportInfo.class);
    }
    public boolean add(BussAnalysisThemeReportInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BussAnalysisThemeReportCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BussAnalysisThemeReportInfo item)
    {
        return removeObject(item);
    }
    public BussAnalysisThemeReportInfo get(int index)
    {
        return (BussAnalysisThemeReportInfo)getObject(index);
    }
    /**
     * Key lookup: get(Integer.valueOf(0)) binds here, not to get(int), since get(int) would need
     * unboxing.
     */
    public BussAnalysisThemeReportInfo get(Object key)
    {
        return (BussAnalysisThemeReportInfo)getObject(key);
    }
    public void set(int index, BussAnalysisThemeReportInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BussAnalysisThemeReportInfo item)
    {
        return containsObject(item);
    }
    /**
     * Takes any key; an argument typed as BussAnalysisThemeReportInfo binds to the contains above
     * instead.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * super keeps the call off this overload, which an unqualified indexOf(item) would select and
     * recurse into.
     */
    public int indexOf(BussAnalysisThemeReportInfo item)
    {
        return super.indexOf(item);
    }
}
