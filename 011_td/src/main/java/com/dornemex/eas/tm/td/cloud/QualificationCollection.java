/*
 * Typed wrapper over AbstractObjectCollection that holds QualificationInfo elements. Each method
 * delegates to an inherited method, and the lookups cast the result back to QualificationInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class QualificationCollection extends AbstractObjectCollection 
{
    public QualificationCollection()
    {
        super(QualificationInfo.class);
    }
    public boolean add(QualificationInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(QualificationCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(QualificationInfo item)
    {
        return removeObject(item);
    }
    public QualificationInfo get(int index)
    {
        return(QualificationInfo)getObject(index);
    }
    public QualificationInfo get(Object key)
    {
        // Overload choice matters here: get(0) indexes by position, but get(Integer.valueOf(0))
        // binds to this key lookup.
        return(QualificationInfo)getObject(key);
    }
    public void set(int index, QualificationInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(QualificationInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(QualificationInfo item)
    {
        // The super. prefix is required, because an unqualified indexOf(item) would bind to this
        // same overload and recurse without end.
        return super.indexOf(item);
    }
}
