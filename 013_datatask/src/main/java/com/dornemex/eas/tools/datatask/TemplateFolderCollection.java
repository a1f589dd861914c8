package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.dao.AbstractObjectCollection;

/**
 * Typed wrapper over AbstractObjectCollection for TemplateFolderInfo items; each method casts or
 * forwards to the generic base operation.
 */
public class TemplateFolderCollection extends AbstractObjectCollection 
{
    public TemplateFolderCollection()
    {
        // Passes TemplateFolderInfo.class as the element type to the base collection.
        super(TemplateFolderInfo.class);
    }
    public boolean add(TemplateFolderInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TemplateFolderCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TemplateFolderInfo item)
    {
        return removeObject(item);
    }
    public TemplateFolderInfo get(int index)
    {
        return(TemplateFolderInfo)getObject(index);
    }
    /**
     * The Object-key overloads of get and contains look up by key instead of by index or item.
     */
    public TemplateFolderInfo get(Object key)
    {
        return(TemplateFolderInfo)getObject(key);
    }
    public void set(int index, TemplateFolderInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TemplateFolderInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TemplateFolderInfo item)
    {
        // Narrows the base indexOf to a TemplateFolderInfo argument.
        return super.indexOf(item);
    }
}
