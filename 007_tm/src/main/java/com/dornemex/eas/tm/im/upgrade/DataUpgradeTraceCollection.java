/*
 * Typed collection of DataUpgradeTraceInfo records: each method fixes the element type and
 * forwards to the matching AbstractObjectCollection call, and get casts the stored object back to
 * DataUpgradeTraceInfo.
 */
package com.dornemex.eas.tm.im.upgrade;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DataUpgradeTraceCollection extends AbstractObjectCollection 
{
    public DataUpgradeTraceCollection()
    {
        super(DataUpgradeTraceInfo.class);
    }
    public boolean add(DataUpgradeTraceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DataUpgradeTraceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DataUpgradeTraceInfo item)
    {
        return removeObject(item);
    }
    public DataUpgradeTraceInfo get(int index)
    {
        return(DataUpgradeTraceInfo)getObject(index);
    }
    public DataUpgradeTraceInfo get(Object key)
    {
        return(DataUpgradeTraceInfo)getObject(key);
    }
    public void set(int index, DataUpgradeTraceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DataUpgradeTraceInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overload of contains(DataUpgradeTraceInfo): an argument whose static type is
     * DataUpgradeTraceInfo tests membership, while any other object is looked up as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DataUpgradeTraceInfo item)
    {
        return super.indexOf(item);
    }
}
