/*
 * Typed list of BDSyncRuleInfo objects. Every method delegates to the matching
 * AbstractObjectCollection call and casts results back to BDSyncRuleInfo, so storage and lookup
 * live in the superclass.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BDSyncRuleCollection extends AbstractObjectCollection 
{
    public BDSyncRuleCollection()
    {
        // Passes the element class to the superclass.
        super(BDSyncRuleInfo.class);
    }
    public boolean add(BDSyncRuleInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BDSyncRuleCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BDSyncRuleInfo item)
    {
        return removeObject(item);
    }
    public BDSyncRuleInfo get(int index)
    {
        return(BDSyncRuleInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position, unlike get(int) above.
     */
    public BDSyncRuleInfo get(Object key)
    {
        return(BDSyncRuleInfo)getObject(key);
    }
    public void set(int index, BDSyncRuleInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BDSyncRuleInfo item)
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
	public int indexOf(BDSyncRuleInfo item) {
        return super.indexOf(item);
    }
}
