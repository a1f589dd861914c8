/*
 * Typed wrapper around AbstractObjectCollection that holds DisplaySchemaBSCInfo entries. Each
 * method narrows the parameter or result type and delegates to a base-class method.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DisplaySchemaBSCCollection extends AbstractObjectCollection
{
    public DisplaySchemaBSCCollection()
    {
        // Passes the element class to the base collection.
        super(DisplaySchemaBSCInfo.class);
    }
    public boolean add(DisplaySchemaBSCInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DisplaySchemaBSCCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DisplaySchemaBSCInfo item)
    {
        return removeObject(item);
    }
    public DisplaySchemaBSCInfo get(int index)
    {
        return (DisplaySchemaBSCInfo)getObject(index);
    }
    public DisplaySchemaBSCInfo get(Object key)
    {
        // Overloads are chosen by the static argument type: an int picks the positional get, while
        // a boxed Integer matches get(Object) first and is looked up as a key.
        return (DisplaySchemaBSCInfo)getObject(key);
    }
    public void set(int index, DisplaySchemaBSCInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DisplaySchemaBSCInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Checks for a key. The DisplaySchemaBSCInfo overload above checks for the entry itself.
        return containsKey(key);
    }
    public int indexOf(DisplaySchemaBSCInfo item)
    {
        return super.indexOf(item);
    }
}
