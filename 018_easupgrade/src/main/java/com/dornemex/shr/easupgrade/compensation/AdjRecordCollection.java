/*
 * Typed wrapper over AbstractObjectCollection whose element class is fixed to AdjRecordInfo by the
 * constructor; each method delegates to the matching base method, and the get methods cast the
 * stored object back.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AdjRecordCollection extends AbstractObjectCollection
{
    public AdjRecordCollection()
    {
        super(AdjRecordInfo.class);
    }
    public boolean add(AdjRecordInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AdjRecordCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AdjRecordInfo item)
    {
        return removeObject(item);
    }
    public AdjRecordInfo get(int index)
    {
        return (AdjRecordInfo) getObject(index);
    }
    /**
     * An Integer argument selects this overload rather than get(int), because Java tries reference
     * widening before unboxing, so a boxed index is looked up as a key.
     */
    public AdjRecordInfo get(Object key)
    {
        return (AdjRecordInfo) getObject(key);
    }
    public void set(int index, AdjRecordInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AdjRecordInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
}
