/*
 * Typed collection of CombinRuleSettingInfo objects. Every method forwards to the matching
 * AbstractObjectCollection call and casts the result back, so callers get typed elements without
 * casting themselves. Elements can be reached by list position or by key.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CombinRuleSettingCollection extends AbstractObjectCollection 
{
    public CombinRuleSettingCollection()
    {
        // Passing the element class tells the base collection what type of object it holds.
        super(CombinRuleSettingInfo.class);
    }
    public boolean add(CombinRuleSettingInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CombinRuleSettingCollection item)
	{
		return addObjectCollection(item);
	}
    public boolean remove(CombinRuleSettingInfo item)
    {
        return removeObject(item);
    }
    public CombinRuleSettingInfo get(int index)
    {
        return(CombinRuleSettingInfo)getObject(index);
    }
    public CombinRuleSettingInfo get(Object key)
    {
        return(CombinRuleSettingInfo)getObject(key);
    }
    public void set(int index, CombinRuleSettingInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CombinRuleSettingInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CombinRuleSettingInfo item)
    {
        return super.indexOf(item);
    }
}
