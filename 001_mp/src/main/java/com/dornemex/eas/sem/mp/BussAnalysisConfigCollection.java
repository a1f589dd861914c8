/*
 * Typed list of BussAnalysisConfigInfo over AbstractObjectCollection: each method forwards to the
 * base's object methods and casts results back to BussAnalysisConfigInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BussAnalysisConfigCollection extends AbstractObjectCollection
{
    public BussAnalysisConfigCollection()
    {
        super(BussAnalysisConfigInfo.class);
    }
    public boolean add(BussAnalysisConfigInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BussAnalysisConfigCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BussAnalysisConfigInfo item)
    {
        return removeObject(item);
    }
    public BussAnalysisConfigInfo get(int index)
    {
        return (BussAnalysisConfigInfo)getObject(index);
    }
    /**
     * Looks up by key, not position: get(Integer.valueOf(2)) binds here rather than to get(int),
     * because choosing get(int) would need unboxing.
     */
    public BussAnalysisConfigInfo get(Object key)
    {
        return (BussAnalysisConfigInfo)getObject(key);
    }
    public void set(int index, BussAnalysisConfigInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BussAnalysisConfigInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * super is needed because an unqualified indexOf(item) would resolve to this overload and
     * recurse.
     */
    public int indexOf(BussAnalysisConfigInfo item)
    {
        return super.indexOf(item);
    }
}
