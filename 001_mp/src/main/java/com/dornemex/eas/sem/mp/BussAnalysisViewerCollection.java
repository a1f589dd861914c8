/*
 * Typed collection of BussAnalysisViewerInfo built on AbstractObjectCollection. Each method
 * delegates to the matching generic parent operation, and the getters cast results to
 * BussAnalysisViewerInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BussAnalysisViewerCollection extends AbstractObjectCollection
{
    public BussAnalysisViewerCollection()
    {
        super(BussAnalysisViewerInfo.class);
    }
    public boolean add(BussAnalysisViewerInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BussAnalysisViewerCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BussAnalysisViewerInfo item)
    {
        return removeObject(item);
    }
    public BussAnalysisViewerInfo get(int index)
    {
        return (BussAnalysisViewerInfo)getObject(index);
    }
    public BussAnalysisViewerInfo get(Object key)
    {
        return (BussAnalysisViewerInfo)getObject(key);
    }
    public void set(int index, BussAnalysisViewerInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BussAnalysisViewerInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overloads are chosen by static type. A value declared as BussAnalysisViewerInfo goes to the
     * item check above, while the same object held in an Object variable comes here and is treated
     * as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(BussAnalysisViewerInfo item)
    {
        return super.indexOf(item);
    }
}
