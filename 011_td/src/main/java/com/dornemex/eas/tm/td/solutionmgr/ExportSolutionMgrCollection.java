/*
 * Typed wrapper over AbstractObjectCollection holding ExportSolutionMgrInfo values, with each
 * method forwarding to the base class and casting results to that type.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ExportSolutionMgrCollection extends AbstractObjectCollection 
{
    public ExportSolutionMgrCollection()
    {
        super(ExportSolutionMgrInfo.class);
    }
    public boolean add(ExportSolutionMgrInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ExportSolutionMgrCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ExportSolutionMgrInfo item)
    {
        return removeObject(item);
    }
    public ExportSolutionMgrInfo get(int index)
    {
        return(ExportSolutionMgrInfo)getObject(index);
    }
    /**
     * Looks up by key rather than position; a call with an int argument binds to get(int) instead.
     */
    public ExportSolutionMgrInfo get(Object key)
    {
        return(ExportSolutionMgrInfo)getObject(key);
    }
    public void set(int index, ExportSolutionMgrInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ExportSolutionMgrInfo item)
    {
        return containsObject(item);
    }
    /**
     * Chosen whenever the argument's static type is not ExportSolutionMgrInfo, so it does a key
     * lookup even if an info object is passed as Object.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ExportSolutionMgrInfo item)
    {
        return super.indexOf(item);
    }
}
