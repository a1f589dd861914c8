/*
 * Typed list of BussReportLayoutInfo objects. Every method forwards to the matching inherited
 * AbstractObjectCollection operation and casts results back, so callers need no casts.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BussReportLayoutCollection extends AbstractObjectCollection
{
    public BussReportLayoutCollection()
    {
        super(BussReportLayoutInfo.class);
    }
    public boolean add(BussReportLayoutInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BussReportLayoutCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BussReportLayoutInfo item)
    {
        return removeObject(item);
    }
    public BussReportLayoutInfo get(int index)
    {
        return (BussReportLayoutInfo)getObject(index);
    }
    /**
     * An int argument such as get(3) binds to the index overload above. Only a non-int argument,
     * including a boxed Integer, reaches this key lookup.
     */
    public BussReportLayoutInfo get(Object key)
    {
        return (BussReportLayoutInfo)getObject(key);
    }
    public void set(int index, BussReportLayoutInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BussReportLayoutInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * The super qualifier is required here. An unqualified indexOf(item) would resolve to this
     * same overload and recurse without end.
     */
    public int indexOf(BussReportLayoutInfo item)
    {
        return super.indexOf(item);
    }
}
