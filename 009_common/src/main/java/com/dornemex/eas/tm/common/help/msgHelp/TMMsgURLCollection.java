/*
 * Wraps the generic object collection so that its elements are typed as TMMsgURLInfo. Each method
 * casts or forwards to the matching base method.
 */
package com.dornemex.eas.tm.common.help.msgHelp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TMMsgURLCollection extends AbstractObjectCollection 
{
    public TMMsgURLCollection()
    {
        // Passes TMMsgURLInfo as the element class the base collection works with.
        super(TMMsgURLInfo.class);
    }
    public boolean add(TMMsgURLInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TMMsgURLCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TMMsgURLInfo item)
    {
        return removeObject(item);
    }
    public TMMsgURLInfo get(int index)
    {
        return(TMMsgURLInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position; contains(Object) likewise checks keys.
     */
    public TMMsgURLInfo get(Object key)
    {
        return(TMMsgURLInfo)getObject(key);
    }
    public void set(int index, TMMsgURLInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TMMsgURLInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TMMsgURLInfo item)
    {
        return super.indexOf(item);
    }
}
