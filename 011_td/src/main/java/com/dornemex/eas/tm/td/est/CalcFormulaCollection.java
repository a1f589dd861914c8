/*
 * Typed list of CalcFormulaInfo objects that wraps the untyped base collection, casting on read
 * and passing items through to the base add, remove, set and lookup methods.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CalcFormulaCollection extends AbstractObjectCollection 
{
    public CalcFormulaCollection()
    {
        super(CalcFormulaInfo.class);
    }
    public boolean add(CalcFormulaInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CalcFormulaCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CalcFormulaInfo item)
    {
        return removeObject(item);
    }
    public CalcFormulaInfo get(int index)
    {
        return(CalcFormulaInfo)getObject(index);
    }
    /**
     * Lookup by key goes through getObject(Object), separate from the index overload above, and
     * the result is cast to CalcFormulaInfo.
     */
    public CalcFormulaInfo get(Object key)
    {
        return(CalcFormulaInfo)getObject(key);
    }
    public void set(int index, CalcFormulaInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CalcFormulaInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks by key, while the overload above checks by item.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CalcFormulaInfo item)
    {
        return super.indexOf(item);
    }
}
