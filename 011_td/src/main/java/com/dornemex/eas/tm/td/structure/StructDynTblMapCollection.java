/*
 * Wraps AbstractObjectCollection as a list typed to StructDynTblMapInfo. Each method forwards to
 * the untyped base call, and the getters cast the result back. The element class is fixed by the
 * constructor's call to super.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class StructDynTblMapCollection extends AbstractObjectCollection 
{
    public StructDynTblMapCollection()
    {
        super(StructDynTblMapInfo.class);
    }
    public boolean add(StructDynTblMapInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(StructDynTblMapCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(StructDynTblMapInfo item)
    {
        return removeObject(item);
    }
    public StructDynTblMapInfo get(int index)
    {
        return(StructDynTblMapInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position, and contains(Object) tests that same key form.
     */
    public StructDynTblMapInfo get(Object key)
    {
        return(StructDynTblMapInfo)getObject(key);
    }
    public void set(int index, StructDynTblMapInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(StructDynTblMapInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks for a key, unlike the overload above, which checks for the element itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 查找对象下标
     */
    public int indexOf(StructDynTblMapInfo item){
        return super.indexOf(item);
    }
}
