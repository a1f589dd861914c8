/*
 * Typed list of AutoImportInfo objects: each method forwards to the matching
 * AbstractObjectCollection method and casts results back, with the element class fixed to
 * AutoImportInfo in the constructor.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AutoImportCollection extends AbstractObjectCollection 
{
    public AutoImportCollection()
    {
        super(AutoImportInfo.class);
    }
    public boolean add(AutoImportInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AutoImportCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AutoImportInfo item)
    {
        return removeObject(item);
    }
    public AutoImportInfo get(int index)
    {
        return(AutoImportInfo)getObject(index);
    }
    /**
     * Looks up by key through getObject(Object), unlike get(int), which goes by position.
     */
    public AutoImportInfo get(Object key)
    {
        return(AutoImportInfo)getObject(key);
    }
    public void set(int index, AutoImportInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AutoImportInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks keys, not elements; contains(AutoImportInfo) checks for the object itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(AutoImportInfo item)
    {
        return super.indexOf(item);
    }
}
