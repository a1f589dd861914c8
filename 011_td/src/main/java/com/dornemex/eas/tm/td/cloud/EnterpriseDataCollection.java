/*
 * Typed wrapper over AbstractObjectCollection that holds EnterpriseDataInfo items. Each method
 * forwards to an untyped base method and casts reads back to EnterpriseDataInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class EnterpriseDataCollection extends AbstractObjectCollection 
{
    public EnterpriseDataCollection()
    {
        super(EnterpriseDataInfo.class);
    }
    /**
     * Returns the base addObject result as it is.
     */
    public boolean add(EnterpriseDataInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(EnterpriseDataCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(EnterpriseDataInfo item)
    {
        return removeObject(item);
    }
    public EnterpriseDataInfo get(int index)
    {
        return(EnterpriseDataInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position. An Integer variable passed here picks this
     * overload, not get(int), because Java prefers the Object match over unboxing.
     */
    public EnterpriseDataInfo get(Object key)
    {
        return(EnterpriseDataInfo)getObject(key);
    }
    public void set(int index, EnterpriseDataInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(EnterpriseDataInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks keys, while contains(EnterpriseDataInfo) checks items.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(EnterpriseDataInfo item)
    {
        // Calls super explicitly. A plain indexOf(item) would resolve to this same overload and
        // recurse without end.
        return super.indexOf(item);
    }
}
