/*
 * Typed list of BDSyncPropertyInfo objects. Each method forwards to the corresponding
 * AbstractObjectCollection operation and casts results back to BDSyncPropertyInfo, leaving storage
 * and lookup to the superclass.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BDSyncPropertyCollection extends AbstractObjectCollection 
{
    public BDSyncPropertyCollection()
    {
        // Passes the element class to the superclass.
        super(BDSyncPropertyInfo.class);
    }
    public boolean add(BDSyncPropertyInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BDSyncPropertyCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BDSyncPropertyInfo item)
    {
        return removeObject(item);
    }
    public BDSyncPropertyInfo get(int index)
    {
        return(BDSyncPropertyInfo)getObject(index);
    }
    public BDSyncPropertyInfo get(Object key)
    {
        return(BDSyncPropertyInfo)getObject(key);
    }
    public void set(int index, BDSyncPropertyInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BDSyncPropertyInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks for a key, not a stored object.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 查找相同对象的下标
     */
	public int indexOf(BDSyncPropertyInfo item) {
        return super.indexOf(item);
    }
}
