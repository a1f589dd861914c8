/*
 * Typed list of DraftItemToDataSourceInfo on top of AbstractObjectCollection: each method hands
 * off to the base class and casts the result back, so only that element type goes in through these
 * methods.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DraftItemToDataSourceCollection extends AbstractObjectCollection 
{
    public DraftItemToDataSourceCollection()
    {
        super(DraftItemToDataSourceInfo.class);
    }
    public boolean add(DraftItemToDataSourceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DraftItemToDataSourceCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(DraftItemToDataSourceInfo item)
    {
        return removeObject(item);
    }
    /**
     * The cast relies on the base holding only DraftItemToDataSourceInfo, which the typed add and
     * set keep true.
     */
    public DraftItemToDataSourceInfo get(int index)
    {
        return(DraftItemToDataSourceInfo)getObject(index);
    }
    public DraftItemToDataSourceInfo get(Object key)
    {
        return(DraftItemToDataSourceInfo)getObject(key);
    }
    public void set(int index, DraftItemToDataSourceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DraftItemToDataSourceInfo item)
    {
        return containsObject(item);
    }
    /**
     * Looks up by key, unlike contains(item) above, which matches the object itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
    * 查看对象位置
    */
    public int indexOf(DraftItemToDataSourceInfo item)
    {
        // super is required here: a plain indexOf(item) would resolve to this same overload and
        // recurse without end.
        return super.indexOf(item);
    }
}
