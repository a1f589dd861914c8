/*
 * Typed list of BussAnalysisThemeTreeInfo entries built on AbstractObjectCollection. The
 * constructor fixes the element class, and each method forwards to the inherited generic
 * operation, casting results back so callers get the entry type.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BussAnalysisThemeTreeCollection extends AbstractObjectCollection
{
    public BussAnalysisThemeTreeCollection()
    {
        super(BussAnalysisThemeTreeInfo.class);
    }
    public boolean add(BussAnalysisThemeTreeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BussAnalysisThemeTreeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BussAnalysisThemeTreeInfo item)
    {
        return removeObject(item);
    }
    public BussAnalysisThemeTreeInfo get(int index)
    {
        return (BussAnalysisThemeTreeInfo)getObject(index);
    }
    /**
     * An argument typed as Integer lands here rather than in get(int), because Java first picks an
     * overload that needs no unboxing. So get(Integer.valueOf(0)) is a key lookup, not a lookup of
     * position 0.
     */
    public BussAnalysisThemeTreeInfo get(Object key)
    {
        return (BussAnalysisThemeTreeInfo)getObject(key);
    }
    public void set(int index, BussAnalysisThemeTreeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BussAnalysisThemeTreeInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(BussAnalysisThemeTreeInfo item)
    {
        return super.indexOf(item);
    }
}
