/*
 * Typed list of DIETemplateInfo objects over the framework's generic object collection. Each
 * method casts or forwards to its base counterpart.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DIETemplateCollection extends AbstractObjectCollection 
{
    public DIETemplateCollection()
    {
        // Passing the element class tells the base collection what it holds.
        super(DIETemplateInfo.class);
    }
    public boolean add(DIETemplateInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DIETemplateCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DIETemplateInfo item)
    {
        return removeObject(item);
    }
    public DIETemplateInfo get(int index)
    {
        return(DIETemplateInfo)getObject(index);
    }
    public DIETemplateInfo get(Object key)
    {
        return(DIETemplateInfo)getObject(key);
    }
    public void set(int index, DIETemplateInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DIETemplateInfo item)
    {
        return containsObject(item);
    }
    /**
     * Picked for any argument not statically typed as DIETemplateInfo; it tests keys, not items.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DIETemplateInfo item)
    {
        return super.indexOf(item);
    }
}
