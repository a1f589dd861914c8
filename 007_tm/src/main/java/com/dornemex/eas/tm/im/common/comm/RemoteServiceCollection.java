/*
 * Typed list of RemoteServiceInfo objects built on AbstractObjectCollection; each method forwards
 * to the matching base method and casts results back to RemoteServiceInfo.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class RemoteServiceCollection extends AbstractObjectCollection 
{
    public RemoteServiceCollection()
    {
        // Passes the element class to the base collection.
        super(RemoteServiceInfo.class);
    }
    public boolean add(RemoteServiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(RemoteServiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(RemoteServiceInfo item)
    {
        return removeObject(item);
    }
    public RemoteServiceInfo get(int index)
    {
        return(RemoteServiceInfo)getObject(index);
    }
    /**
     * Overload choice matters here: get(5) uses the int index, but a boxed Integer argument binds
     * to this method and is looked up as a key.
     */
    public RemoteServiceInfo get(Object key)
    {
        return(RemoteServiceInfo)getObject(key);
    }
    public void set(int index, RemoteServiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(RemoteServiceInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(RemoteServiceInfo item)
    {
        return super.indexOf(item);
    }
}
