/*
 * Typed wrapper over AbstractObjectCollection that holds EdgeGroupInfo items. Each method forwards
 * to the untyped base method and casts results back to EdgeGroupInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class EdgeGroupCollection extends AbstractObjectCollection
{
    public EdgeGroupCollection()
    {
        // Passing EdgeGroupInfo.class tells the base collection which element class it holds.
        super(EdgeGroupInfo.class);
    }
    public boolean add(EdgeGroupInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(EdgeGroupCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(EdgeGroupInfo item)
    {
        return removeObject(item);
    }
    public EdgeGroupInfo get(int index)
    {
        return (EdgeGroupInfo)getObject(index);
    }
    /**
     * Looks an item up by key rather than by position; contains(Object) is the matching key test.
     */
    public EdgeGroupInfo get(Object key)
    {
        return (EdgeGroupInfo)getObject(key);
    }
    public void set(int index, EdgeGroupInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(EdgeGroupInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(EdgeGroupInfo item)
    {
        return super.indexOf(item);
    }
}
