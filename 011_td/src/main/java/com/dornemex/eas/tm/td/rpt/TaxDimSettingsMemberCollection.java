/*
 * Typed wrapper over AbstractObjectCollection for TaxDimSettingsMemberInfo elements. The element
 * class is given to the parent constructor, and each method forwards to a parent operation,
 * casting results back where an element is returned.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxDimSettingsMemberCollection extends AbstractObjectCollection 
{
    public TaxDimSettingsMemberCollection()
    {
        super(TaxDimSettingsMemberInfo.class);
    }
    public boolean add(TaxDimSettingsMemberInfo item)
    {
		return addObject(item);
    }
    public boolean addCollection(TaxDimSettingsMemberCollection item)
    {
		return addObjectCollection(item);
    }
    public boolean remove(TaxDimSettingsMemberInfo item)
    {
		return removeObject(item);
    }
    public TaxDimSettingsMemberInfo get(int index)
    {
        return(TaxDimSettingsMemberInfo)getObject(index);
    }
    public TaxDimSettingsMemberInfo get(Object key)
    {
        return(TaxDimSettingsMemberInfo)getObject(key);
    }
    public void set(int index, TaxDimSettingsMemberInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxDimSettingsMemberInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks keys, not elements. A TaxDimSettingsMemberInfo argument binds at compile time to the
     * element overload above, so a key lookup needs an argument whose static type is not the
     * member class.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxDimSettingsMemberInfo item)
    {
        return super.indexOf(item);
    }
}
