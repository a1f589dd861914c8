/*
 * Typed list of DEtoolSolutionInfo objects over the framework's generic object collection. Each
 * method casts or forwards to its base counterpart.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DEtoolSolutionCollection extends AbstractObjectCollection 
{
    public DEtoolSolutionCollection()
    {
        // Passing the element class here ties the base collection to DEtoolSolutionInfo.
        super(DEtoolSolutionInfo.class);
    }
    public boolean add(DEtoolSolutionInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DEtoolSolutionCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DEtoolSolutionInfo item)
    {
        return removeObject(item);
    }
    public DEtoolSolutionInfo get(int index)
    {
        return(DEtoolSolutionInfo)getObject(index);
    }
    /**
     * This overload looks up by key; an int argument makes Java pick the index overload instead.
     */
    public DEtoolSolutionInfo get(Object key)
    {
        return(DEtoolSolutionInfo)getObject(key);
    }
    public void set(int index, DEtoolSolutionInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DEtoolSolutionInfo item)
    {
        return containsObject(item);
    }
    /**
     * Called for any argument not statically typed as DEtoolSolutionInfo, and it checks keys
     * rather than items.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DEtoolSolutionInfo item)
    {
        return super.indexOf(item);
    }
}
