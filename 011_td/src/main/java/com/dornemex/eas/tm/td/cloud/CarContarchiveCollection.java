/*
 * Typed wrapper over AbstractObjectCollection for CarContarchiveInfo items. Each method delegates
 * to the base, and both get methods cast the stored object back to CarContarchiveInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CarContarchiveCollection extends AbstractObjectCollection 
{
    public CarContarchiveCollection()
    {
        // Passes CarContarchiveInfo.class to the base collection as the element class.
        super(CarContarchiveInfo.class);
    }
    public boolean add(CarContarchiveInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CarContarchiveCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CarContarchiveInfo item)
    {
        return removeObject(item);
    }
    public CarContarchiveInfo get(int index)
    {
        return(CarContarchiveInfo)getObject(index);
    }
    public CarContarchiveInfo get(Object key)
    {
        return(CarContarchiveInfo)getObject(key);
    }
    public void set(int index, CarContarchiveInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CarContarchiveInfo item)
    {
        return containsObject(item);
    }
    /**
     * Java picks this overload for any argument typed as Object, even an Info, and treats it as a
     * key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CarContarchiveInfo item)
    {
        return super.indexOf(item);
    }
}
