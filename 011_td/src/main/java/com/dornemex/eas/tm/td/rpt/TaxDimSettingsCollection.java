/*
 * Typed wrapper over AbstractObjectCollection for TaxDimSettingsInfo. The element class goes to
 * the parent constructor, and every method forwards to a parent operation, casting results back to
 * TaxDimSettingsInfo where one is returned.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxDimSettingsCollection extends AbstractObjectCollection 
{
    public TaxDimSettingsCollection()
    {
        super(TaxDimSettingsInfo.class);
    }
    public boolean add(TaxDimSettingsInfo item)
    {
		return addObject(item);
    }
    public boolean addCollection(TaxDimSettingsCollection item)
    {
		return addObjectCollection(item);
    }
    public boolean remove(TaxDimSettingsInfo item)
    {
		return removeObject(item);
    }
    public TaxDimSettingsInfo get(int index)
    {
        return(TaxDimSettingsInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position. The contains(Object) overload likewise checks keys
     * through containsKey, while contains(TaxDimSettingsInfo) checks elements.
     */
    public TaxDimSettingsInfo get(Object key)
    {
        return(TaxDimSettingsInfo)getObject(key);
    }
    public void set(int index, TaxDimSettingsInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxDimSettingsInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxDimSettingsInfo item)
    {
        return super.indexOf(item);
    }
}
