/*
 * Typed wrapper over AbstractObjectCollection for ExportSolutionSubTabInfo entries; every method
 * forwards to a base method and casts results back to that type.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ExportSolutionSubTabCollection extends AbstractObjectCollection 
{
    public ExportSolutionSubTabCollection()
    {
        super(ExportSolutionSubTabInfo.class);
    }
    public boolean add(ExportSolutionSubTabInfo item)
    {
        return addObject(item);
    }
    /**
     * Adds the elements of another sub-table collection through the base addObjectCollection; the
     * return value comes from that call.
     */
    public boolean addCollection(ExportSolutionSubTabCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ExportSolutionSubTabInfo item)
    {
        return removeObject(item);
    }
    public ExportSolutionSubTabInfo get(int index)
    {
        return(ExportSolutionSubTabInfo)getObject(index);
    }
    public ExportSolutionSubTabInfo get(Object key)
    {
        return(ExportSolutionSubTabInfo)getObject(key);
    }
    public void set(int index, ExportSolutionSubTabInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ExportSolutionSubTabInfo item)
    {
        return containsObject(item);
    }
    /**
     * Key lookup, chosen by overload resolution whenever the argument is not statically an
     * ExportSolutionSubTabInfo.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ExportSolutionSubTabInfo item)
    {
        return super.indexOf(item);
    }
}
