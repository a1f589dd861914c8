/*
 * Typed wrapper over AbstractObjectCollection for QrGenerateRecordInfo items; each method
 * delegates to the untyped base method and, for lookups, casts the result back.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class QrGenerateRecordCollection extends AbstractObjectCollection 
{
    public QrGenerateRecordCollection()
    {
        super(QrGenerateRecordInfo.class);
    }
    public boolean add(QrGenerateRecordInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(QrGenerateRecordCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(QrGenerateRecordInfo item)
    {
        return removeObject(item);
    }
    public QrGenerateRecordInfo get(int index)
    {
        return(QrGenerateRecordInfo)getObject(index);
    }
    /**
     * Which overload runs is fixed at compile time: an int argument selects get(int index), while
     * a boxed Integer or any Object-typed argument is used as a key here.
     */
    public QrGenerateRecordInfo get(Object key)
    {
        return(QrGenerateRecordInfo)getObject(key);
    }
    public void set(int index, QrGenerateRecordInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(QrGenerateRecordInfo item)
    {
        return containsObject(item);
    }
    /**
     * A QrGenerateRecordInfo argument binds to the typed contains above; only an argument declared
     * as Object is checked with containsKey.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(QrGenerateRecordInfo item)
    {
        return super.indexOf(item);
    }
}
