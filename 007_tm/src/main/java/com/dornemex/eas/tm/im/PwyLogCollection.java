/*
 * A typed list of PwyLogInfo. Each method forwards to AbstractObjectCollection and only adds the
 * PwyLogInfo parameter type or the cast, so callers never cast entries themselves.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PwyLogCollection extends AbstractObjectCollection 
{
    public PwyLogCollection()
    {
        super(PwyLogInfo.class);
    }
    public boolean add(PwyLogInfo item)
    {
		return addObject(item);
    }
    public boolean addCollection(PwyLogCollection item)
    {
		return addObjectCollection(item);
    }
    public boolean remove(PwyLogInfo item)
    {
		return removeObject(item);
    }
    public PwyLogInfo get(int index)
    {
        return(PwyLogInfo)getObject(index);
    }
    /**
     * Looks up by key, not by position. The cast holds because add, set and addCollection accept
     * only PwyLogInfo content.
     */
    public PwyLogInfo get(Object key)
    {
        return(PwyLogInfo)getObject(key);
    }
    public void set(int index, PwyLogInfo item)
    {
        setObject(index, item);
    }
	public boolean contains(PwyLogInfo item)
	{
		return containsObject(item);
	}
	/**
	 * Tests whether a key is present, while contains(PwyLogInfo) tests for the object itself.
	 */
	public boolean contains(Object key)
	{
		return containsKey(key);
	}
	public int indexOf(PwyLogInfo item)
	{
		return super.indexOf(item);
	}
}
