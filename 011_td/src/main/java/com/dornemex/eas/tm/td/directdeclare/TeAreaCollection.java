/*
 * A typed list of TeAreaInfo over AbstractObjectCollection: each method forwards to the untyped
 * base method, and the getters cast its result.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TeAreaCollection extends AbstractObjectCollection 
{
    public TeAreaCollection()
    {
        super(TeAreaInfo.class);
    }
    public boolean add(TeAreaInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TeAreaCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TeAreaInfo item)
    {
        return removeObject(item);
    }
    public TeAreaInfo get(int index)
    {
        return(TeAreaInfo)getObject(index);
    }
    /**
     * An Integer argument binds to this key lookup, not to get(int), because Java overload
     * resolution first tries the Object match, which needs no unboxing.
     */
    public TeAreaInfo get(Object key)
    {
        return(TeAreaInfo)getObject(key);
    }
    public void set(int index, TeAreaInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TeAreaInfo item)
    {
        return containsObject(item);
    }
    /**
     * A TeAreaInfo held in a variable typed as Object reaches this key lookup, not
     * contains(TeAreaInfo).
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TeAreaInfo item)
    {
        return super.indexOf(item);
    }
}
