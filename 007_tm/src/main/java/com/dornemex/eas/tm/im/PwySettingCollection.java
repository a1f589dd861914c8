/*
 * A typed list of PwySettingInfo, for example the result of PwySetting.getPwySettingCollection.
 * Each method forwards to AbstractObjectCollection and adds only the PwySettingInfo parameter type
 * or the cast.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PwySettingCollection extends AbstractObjectCollection 
{
    public PwySettingCollection()
    {
        super(PwySettingInfo.class);
    }
    public boolean add(PwySettingInfo item)
    {
		return addObject(item);
    }
    public boolean addCollection(PwySettingCollection item)
    {
		return addObjectCollection(item);
    }
    public boolean remove(PwySettingInfo item)
    {
		return removeObject(item);
    }
    public PwySettingInfo get(int index)
    {
        return(PwySettingInfo)getObject(index);
    }
    /**
     * Looks up by key, not by index. The cast holds because only PwySettingInfo can be added or
     * set.
     */
    public PwySettingInfo get(Object key)
    {
        return(PwySettingInfo)getObject(key);
    }
    public void set(int index, PwySettingInfo item)
    {
        setObject(index, item);
    }
	public boolean contains(PwySettingInfo item)
	{
		return containsObject(item);
	}
	/**
	 * Checks whether a key is present, while contains(PwySettingInfo) checks for the object
	 * itself.
	 */
	public boolean contains(Object key)
	{
		return containsKey(key);
	}
	public int indexOf(PwySettingInfo item)
	{
		return super.indexOf(item);
	}
}
