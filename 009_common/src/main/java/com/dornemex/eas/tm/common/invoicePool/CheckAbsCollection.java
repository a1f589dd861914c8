/*
 * Typed list of CheckAbsInfo objects over AbstractObjectCollection. Each method narrows a
 * parameter or return type and forwards to the matching base method, so callers need no casts.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CheckAbsCollection extends AbstractObjectCollection 
{
    public CheckAbsCollection()
    {
        super(CheckAbsInfo.class);
    }
    public boolean add(CheckAbsInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CheckAbsCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CheckAbsInfo item)
    {
        return removeObject(item);
    }
    public CheckAbsInfo get(int index)
    {
        return(CheckAbsInfo)getObject(index);
    }
    /**
     * This looks up by key, not by position. The Object overload of contains also tests keys,
     * while the CheckAbsInfo overload tests the item itself.
     */
    public CheckAbsInfo get(Object key)
    {
        return(CheckAbsInfo)getObject(key);
    }
    public void set(int index, CheckAbsInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CheckAbsInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CheckAbsInfo item)
    {
        return super.indexOf(item);
    }
}
