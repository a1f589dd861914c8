/*
 * Wraps AbstractObjectCollection as a list typed to StructDynTblMapEntryInfo. Adds, removes and
 * replacements forward to the untyped base methods, and reads cast the stored object back to the
 * entry type.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class StructDynTblMapEntryCollection extends AbstractObjectCollection 
{
    public StructDynTblMapEntryCollection()
    {
        super(StructDynTblMapEntryInfo.class);
    }
    public boolean add(StructDynTblMapEntryInfo item)
    {
        return addObject(item);
    }
    /**
     * Hands the whole other collection to the base helper in a single call, instead of adding its
     * elements one at a time.
     */
    public boolean addCollection(StructDynTblMapEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(StructDynTblMapEntryInfo item)
    {
        return removeObject(item);
    }
    public StructDynTblMapEntryInfo get(int index)
    {
        return(StructDynTblMapEntryInfo)getObject(index);
    }
    /**
     * Takes a key rather than an index, so it resolves through the base class's key lookup.
     */
    public StructDynTblMapEntryInfo get(Object key)
    {
        return(StructDynTblMapEntryInfo)getObject(key);
    }
    public void set(int index, StructDynTblMapEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(StructDynTblMapEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests for a key through containsKey, not for element equality.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 查找对象下标
     */
    public int indexOf(StructDynTblMapEntryInfo item){
        return super.indexOf(item);
    }
}
