/*
 * Typed wrapper over AbstractObjectCollection for ExportSolutionConditionInfo values: each method
 * forwards to the base class and casts results back to the element type.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ExportSolutionConditionCollection extends AbstractObjectCollection 
{
    public ExportSolutionConditionCollection()
    {
        // Hands the element class to the base collection, binding this collection to
        // ExportSolutionConditionInfo.
        super(ExportSolutionConditionInfo.class);
    }
    public boolean add(ExportSolutionConditionInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ExportSolutionConditionCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ExportSolutionConditionInfo item)
    {
        return removeObject(item);
    }
    public ExportSolutionConditionInfo get(int index)
    {
        return(ExportSolutionConditionInfo)getObject(index);
    }
    public ExportSolutionConditionInfo get(Object key)
    {
        return(ExportSolutionConditionInfo)getObject(key);
    }
    public void set(int index, ExportSolutionConditionInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ExportSolutionConditionInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overload resolution picks this key lookup whenever the argument's static type is not
     * ExportSolutionConditionInfo, even if the object is one at run time.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ExportSolutionConditionInfo item)
    {
        return super.indexOf(item);
    }
}
