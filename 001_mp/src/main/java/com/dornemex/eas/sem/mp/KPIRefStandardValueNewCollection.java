/*
 * Typed list of KPIRefStandardValueNewInfo records built on AbstractObjectCollection; each method
 * narrows an operation to that type.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class KPIRefStandardValueNewCollection extends AbstractObjectCollection
{
    public KPIRefStandardValueNewCollection()
    {
        // Registers the element class with the base collection, and the casts in both get methods
        // depend on it.
        super(KPIRefStandardValueNewInfo.class);
    }
    public boolean add(KPIRefStandardValueNewInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(KPIRefStandardValueNewCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(KPIRefStandardValueNewInfo item)
    {
        return removeObject(item);
    }
    public KPIRefStandardValueNewInfo get(int index)
    {
        return (KPIRefStandardValueNewInfo)getObject(index);
    }
    /**
     * An int argument takes get(int index), while any Object, including a boxed Integer, is looked
     * up here as a key.
     */
    public KPIRefStandardValueNewInfo get(Object key)
    {
        return (KPIRefStandardValueNewInfo)getObject(key);
    }
    public void set(int index, KPIRefStandardValueNewInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(KPIRefStandardValueNewInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(KPIRefStandardValueNewInfo item)
    {
        // The super qualifier keeps the call from resolving back to this same overload.
        return super.indexOf(item);
    }
}
