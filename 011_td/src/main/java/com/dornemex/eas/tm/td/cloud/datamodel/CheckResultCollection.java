/*
 * Typed wrapper over AbstractObjectCollection for CheckResultInfo items. Each method casts or
 * narrows the element type, then calls the matching base operation.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CheckResultCollection extends AbstractObjectCollection
{
    public CheckResultCollection()
    {
        // The element class is fixed here as CheckResultInfo.
        super(CheckResultInfo.class);
    }
    public boolean add(CheckResultInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CheckResultCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CheckResultInfo item)
    {
        return removeObject(item);
    }
    public CheckResultInfo get(int index)
    {
        // The cast assumes every stored element is a CheckResultInfo.
        return (CheckResultInfo)getObject(index);
    }
    public CheckResultInfo get(Object key)
    {
        // The lookup is by key, not by position; an Integer argument still selects get(Object),
        // because overloading picks get(int) only for a primitive int.
        return (CheckResultInfo)getObject(key);
    }
    public void set(int index, CheckResultInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CheckResultInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks keys, not items. An argument whose static type is Object goes here even if it refers
     * to a CheckResultInfo, so the result may differ from contains(CheckResultInfo).
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CheckResultInfo item)
    {
        return super.indexOf(item);
    }
}
