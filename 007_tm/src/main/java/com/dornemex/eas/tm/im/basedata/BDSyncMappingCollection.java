/*
 * Typed list of BDSyncMappingInfo objects. Every method forwards to the matching
 * AbstractObjectCollection call, casting results back to BDSyncMappingInfo, so storage and lookup
 * live in the superclass.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BDSyncMappingCollection extends AbstractObjectCollection 
{
    public BDSyncMappingCollection()
    {
        // Passes the element class to the superclass.
        super(BDSyncMappingInfo.class);
    }
    public boolean add(BDSyncMappingInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BDSyncMappingCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BDSyncMappingInfo item)
    {
        return removeObject(item);
    }
    public BDSyncMappingInfo get(int index)
    {
        return(BDSyncMappingInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position.
     */
    public BDSyncMappingInfo get(Object key)
    {
        return(BDSyncMappingInfo)getObject(key);
    }
    public void set(int index, BDSyncMappingInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BDSyncMappingInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 查找相同对象的下标
     */
	public int indexOf(BDSyncMappingInfo item) {
        return super.indexOf(item);
    }
}
