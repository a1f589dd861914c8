/*
 * A list of ItemTypeInfo items that takes and returns that type through the
 * AbstractObjectCollection base, which is given ItemTypeInfo.class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ItemTypeCollection extends AbstractObjectCollection
{
    public ItemTypeCollection()
    {
        super(ItemTypeInfo.class);
    }
    public boolean add(ItemTypeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ItemTypeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ItemTypeInfo item)
    {
        return removeObject(item);
    }
    public ItemTypeInfo get(int index)
    {
        return (ItemTypeInfo)getObject(index);
    }
    /**
     * Java overload choice matters: get(5) takes get(int), but an Integer variable takes this key
     * lookup, since matching Object needs no unboxing.
     */
    public ItemTypeInfo get(Object key)
    {
        return (ItemTypeInfo)getObject(key);
    }
    public void set(int index, ItemTypeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ItemTypeInfo item)
    {
        return containsObject(item);
    }
    /**
     * An ItemTypeInfo held in a variable typed as Object lands here and is tested as a key, not as
     * an item.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ItemTypeInfo item)
    {
        return super.indexOf(item);
    }
}
