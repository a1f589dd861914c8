/*
 * Typed wrapper over AbstractObjectCollection for scheme migration records; each method forwards
 * to an untyped base method and casts the result where needed.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class SchemeRecordCollection extends AbstractObjectCollection
{
    public SchemeRecordCollection()
    {
        super(SchemeRecordInfo.class);
    }
    public boolean add(SchemeRecordInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(SchemeRecordCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(SchemeRecordInfo item)
    {
        return removeObject(item);
    }
    public SchemeRecordInfo get(int index)
    {
        return (SchemeRecordInfo) getObject(index);
    }
    /**
     * Java overload rules matter here: an Integer argument selects this key lookup rather than
     * get(int), because Object matches without unboxing; pass a primitive int for positional
     * access.
     */
    public SchemeRecordInfo get(Object key)
    {
        return (SchemeRecordInfo) getObject(key);
    }
    public void set(int index, SchemeRecordInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(SchemeRecordInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
}
