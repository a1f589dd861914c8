/*
 * Typed wrapper over AbstractObjectCollection for QrKeyRelationInfo items; each method forwards to
 * the untyped base call and, for lookups, casts the result back.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class QrKeyRelationCollection extends AbstractObjectCollection 
{
    public QrKeyRelationCollection()
    {
        super(QrKeyRelationInfo.class);
    }
    public boolean add(QrKeyRelationInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(QrKeyRelationCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(QrKeyRelationInfo item)
    {
        return removeObject(item);
    }
    public QrKeyRelationInfo get(int index)
    {
        return(QrKeyRelationInfo)getObject(index);
    }
    /**
     * The overload is chosen statically: get(2) uses the index, while a boxed Integer or an
     * Object-typed value goes here and is treated as a key.
     */
    public QrKeyRelationInfo get(Object key)
    {
        return(QrKeyRelationInfo)getObject(key);
    }
    public void set(int index, QrKeyRelationInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(QrKeyRelationInfo item)
    {
        return containsObject(item);
    }
    /**
     * A QrKeyRelationInfo argument binds to the typed contains above, so only Object-typed
     * arguments reach containsKey.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(QrKeyRelationInfo item)
    {
        return super.indexOf(item);
    }
}
