/*
 * Typed wrapper over the framework's untyped object collection for CheckViewInfo items; each
 * method forwards to the matching base operation and casts what comes back to CheckViewInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CheckViewCollection extends AbstractObjectCollection 
{
    public CheckViewCollection()
    {
        // Gives the base collection CheckViewInfo.class as its element class, which matches the
        // casts in both get methods.
        super(CheckViewInfo.class);
    }
    public boolean add(CheckViewInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CheckViewCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CheckViewInfo item)
    {
        return removeObject(item);
    }
    public CheckViewInfo get(int index)
    {
        return(CheckViewInfo)getObject(index);
    }
    public CheckViewInfo get(Object key)
    {
        return(CheckViewInfo)getObject(key);
    }
    public void set(int index, CheckViewInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CheckViewInfo item)
    {
        return containsObject(item);
    }
    /**
     * Looks up by key through containsKey, whereas the CheckViewInfo overload tests element
     * membership; a CheckViewInfo argument selects that other overload.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CheckViewInfo item)
    {
        return super.indexOf(item);
    }
}
