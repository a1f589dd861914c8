/*
 * Typed list of KPICommentInfo, the list result of KPIComment's lookups; the methods wrap
 * AbstractObjectCollection calls and cast results to KPICommentInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class KPICommentCollection extends AbstractObjectCollection
{
    public KPICommentCollection()
    {
        super(KPICommentInfo.class);
    }
    public boolean add(KPICommentInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(KPICommentCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(KPICommentInfo item)
    {
        return removeObject(item);
    }
    public KPICommentInfo get(int index)
    {
        // The cast relies on the collection holding only KPICommentInfo, the element class given
        // to the constructor.
        return (KPICommentInfo)getObject(index);
    }
    public KPICommentInfo get(Object key)
    {
        return (KPICommentInfo)getObject(key);
    }
    public void set(int index, KPICommentInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(KPICommentInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(KPICommentInfo item)
    {
        // The super qualifier keeps this call from resolving to this same method.
        return super.indexOf(item);
    }
}
