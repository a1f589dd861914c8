/*
 * Typed list of DIETemplateFieldEntryInfo objects over the framework's generic object collection.
 * Each method casts or forwards to its base counterpart.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DIETemplateFieldEntryCollection extends AbstractObjectCollection 
{
    public DIETemplateFieldEntryCollection()
    {
        // The element class passed here tells the base collection which type it holds.
        super(DIETemplateFieldEntryInfo.class);
    }
    public boolean add(DIETemplateFieldEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DIETemplateFieldEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DIETemplateFieldEntryInfo item)
    {
        return removeObject(item);
    }
    public DIETemplateFieldEntryInfo get(int index)
    {
        return(DIETemplateFieldEntryInfo)getObject(index);
    }
    /**
     * Lookup by key; an int argument selects the index overload instead.
     */
    public DIETemplateFieldEntryInfo get(Object key)
    {
        return(DIETemplateFieldEntryInfo)getObject(key);
    }
    public void set(int index, DIETemplateFieldEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DIETemplateFieldEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Chosen for arguments not statically typed as DIETemplateFieldEntryInfo, and it tests keys
     * rather than items.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DIETemplateFieldEntryInfo item)
    {
        return super.indexOf(item);
    }
}
