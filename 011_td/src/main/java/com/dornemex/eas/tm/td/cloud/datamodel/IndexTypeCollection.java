/*
 * Typed wrapper over AbstractObjectCollection for IndexTypeInfo elements. Each method delegates to
 * the base and casts the result, with the element class fixed in the constructor.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IndexTypeCollection extends AbstractObjectCollection
{
    public IndexTypeCollection()
    {
        super(IndexTypeInfo.class);
    }
    public boolean add(IndexTypeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(IndexTypeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(IndexTypeInfo item)
    {
        return removeObject(item);
    }
    public IndexTypeInfo get(int index)
    {
        return (IndexTypeInfo)getObject(index);
    }
    public IndexTypeInfo get(Object key)
    {
        return (IndexTypeInfo)getObject(key);
    }
    public void set(int index, IndexTypeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IndexTypeInfo item)
    {
        return containsObject(item);
    }
    /**
     * This overloads contains(IndexTypeInfo). An IndexTypeInfo held in an Object variable binds to
     * this method and is looked up as a key, not as an element.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(IndexTypeInfo item)
    {
        return super.indexOf(item);
    }
}
