/*
 * Typed wrapper over AbstractObjectCollection for QualificationEntryInfo elements. Every method
 * forwards to an inherited one, and the lookups cast their results back to the element type.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class QualificationEntryCollection extends AbstractObjectCollection 
{
    public QualificationEntryCollection()
    {
        super(QualificationEntryInfo.class);
    }
    public boolean add(QualificationEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(QualificationEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(QualificationEntryInfo item)
    {
        return removeObject(item);
    }
    public QualificationEntryInfo get(int index)
    {
        return(QualificationEntryInfo)getObject(index);
    }
    public QualificationEntryInfo get(Object key)
    {
        return(QualificationEntryInfo)getObject(key);
    }
    public void set(int index, QualificationEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(QualificationEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // A QualificationEntryInfo argument selects the contains overload above. Any other object,
        // such as a key string, lands here and is tested as a key.
        return containsKey(key);
    }
    public int indexOf(QualificationEntryInfo item)
    {
        // The super. prefix avoids recursing into this same overload.
        return super.indexOf(item);
    }
}
