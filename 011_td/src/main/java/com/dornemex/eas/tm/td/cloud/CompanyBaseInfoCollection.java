/*
 * Typed wrapper over AbstractObjectCollection that holds only CompanyBaseInfoInfo items. Each
 * method casts or forwards to the base class's untyped object methods, so callers get typed get,
 * add, remove and lookup operations.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CompanyBaseInfoCollection extends AbstractObjectCollection 
{
    public CompanyBaseInfoCollection()
    {
        // Passing the element class lets the base collection know which value type it holds.
        super(CompanyBaseInfoInfo.class);
    }
    public boolean add(CompanyBaseInfoInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CompanyBaseInfoCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CompanyBaseInfoInfo item)
    {
        return removeObject(item);
    }
    public CompanyBaseInfoInfo get(int index)
    {
        return(CompanyBaseInfoInfo)getObject(index);
    }
    /**
     * Looks an item up by key rather than by position; the result is cast, so a stored object of
     * another type would fail here.
     */
    public CompanyBaseInfoInfo get(Object key)
    {
        return(CompanyBaseInfoInfo)getObject(key);
    }
    public void set(int index, CompanyBaseInfoInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CompanyBaseInfoInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests for a key through containsKey, unlike the overload above, which tests for an item.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CompanyBaseInfoInfo item)
    {
        return super.indexOf(item);
    }
}
