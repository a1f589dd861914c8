/*
 * Typed list of CSFInfo objects built on AbstractObjectCollection. Each method delegates to the
 * inherited operation and casts results back to CSFInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CSFCollection extends AbstractObjectCollection
{
    public CSFCollection()
    {
        super(CSFInfo.class);
    }
    public boolean add(CSFInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CSFCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CSFInfo item)
    {
        return removeObject(item);
    }
    public CSFInfo get(int index)
    {
        return (CSFInfo)getObject(index);
    }
    /**
     * get(2) picks the int overload. Any other Object argument, including a boxed Integer, is
     * treated as a key.
     */
    public CSFInfo get(Object key)
    {
        return (CSFInfo)getObject(key);
    }
    public void set(int index, CSFInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CSFInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CSFInfo item)
    {
        // Qualified with super so that the call does not recurse into this same overload.
        return super.indexOf(item);
    }
}
