/*
 * Typed wrapper over AbstractObjectCollection for IndustryGroupInfo elements. Each member
 * delegates to the base collection, and the getters cast the stored objects back to
 * IndustryGroupInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IndustryGroupCollection extends AbstractObjectCollection 
{
    public IndustryGroupCollection()
    {
        super(IndustryGroupInfo.class);
    }
    public boolean add(IndustryGroupInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(IndustryGroupCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(IndustryGroupInfo item)
    {
        return removeObject(item);
    }
    public IndustryGroupInfo get(int index)
    {
        return(IndustryGroupInfo)getObject(index);
    }
    public IndustryGroupInfo get(Object key)
    {
        return(IndustryGroupInfo)getObject(key);
    }
    public void set(int index, IndustryGroupInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IndustryGroupInfo item)
    {
        return containsObject(item);
    }
    /**
     * This overload is chosen only when the argument is not statically an IndustryGroupInfo, so it
     * tests keys rather than elements.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(IndustryGroupInfo item)
    {
        return super.indexOf(item);
    }
}
