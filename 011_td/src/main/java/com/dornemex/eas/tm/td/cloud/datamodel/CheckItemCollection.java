/*
 * Typed wrapper over AbstractObjectCollection for CheckItemInfo items; each method forwards to the
 * base class and casts on the way out.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CheckItemCollection extends AbstractObjectCollection 
{
    public CheckItemCollection()
    {
        super(CheckItemInfo.class);
    }
    public boolean add(CheckItemInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CheckItemCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(CheckItemInfo item)
    {
        return removeObject(item);
    }
    public CheckItemInfo get(int index)
    {
        return(CheckItemInfo)getObject(index);
    }
    public CheckItemInfo get(Object key)
    {
        return(CheckItemInfo)getObject(key);
    }
    public void set(int index, CheckItemInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CheckItemInfo item)
    {
        return containsObject(item);
    }
    /**
     * Any argument not statically typed as CheckItemInfo binds here and is treated as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CheckItemInfo item)
    {
        // The super prefix is needed, or the call binds to this method and recurses without end.
        return super.indexOf(item);
    }
}
