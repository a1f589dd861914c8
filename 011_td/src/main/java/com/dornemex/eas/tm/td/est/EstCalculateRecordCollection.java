/*
 * Typed wrapper over the framework's object collection for EstCalculateRecordInfo items. Each
 * method forwards to its untyped base method, and the getters cast the result back.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class EstCalculateRecordCollection extends AbstractObjectCollection 
{
    public EstCalculateRecordCollection()
    {
        super(EstCalculateRecordInfo.class);
    }
    public boolean add(EstCalculateRecordInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(EstCalculateRecordCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(EstCalculateRecordInfo item)
    {
        return removeObject(item);
    }
    public EstCalculateRecordInfo get(int index)
    {
        // The cast relies on the typed add, set and addCollection methods having put only this
        // item type in.
        return(EstCalculateRecordInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position. contains(Object) below checks the same keys through
     * containsKey.
     */
    public EstCalculateRecordInfo get(Object key)
    {
        return(EstCalculateRecordInfo)getObject(key);
    }
    public void set(int index, EstCalculateRecordInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(EstCalculateRecordInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(EstCalculateRecordInfo item)
    {
        return super.indexOf(item);
    }
}
