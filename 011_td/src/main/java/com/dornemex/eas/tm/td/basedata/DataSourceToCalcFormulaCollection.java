/*
 * Typed list of DataSourceToCalcFormulaInfo objects. Each method narrows the argument or result
 * type and forwards to the matching member of AbstractObjectCollection, which holds the items.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DataSourceToCalcFormulaCollection extends AbstractObjectCollection 
{
    public DataSourceToCalcFormulaCollection()
    {
        // The element class given here is the same class that both get overloads cast their
        // results to.
        super(DataSourceToCalcFormulaInfo.class);
    }
    public boolean add(DataSourceToCalcFormulaInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DataSourceToCalcFormulaCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DataSourceToCalcFormulaInfo item)
    {
        return removeObject(item);
    }
    public DataSourceToCalcFormulaInfo get(int index)
    {
        return(DataSourceToCalcFormulaInfo)getObject(index);
    }
    /**
     * Looks up by key rather than position. The overload is chosen by static type, so an int
     * argument selects the index version.
     */
    public DataSourceToCalcFormulaInfo get(Object key)
    {
        return(DataSourceToCalcFormulaInfo)getObject(key);
    }
    public void set(int index, DataSourceToCalcFormulaInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DataSourceToCalcFormulaInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DataSourceToCalcFormulaInfo item)
    {
        return super.indexOf(item);
    }
}
