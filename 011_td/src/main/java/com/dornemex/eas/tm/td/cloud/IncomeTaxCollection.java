/*
 * Typed wrapper over AbstractObjectCollection that holds IncomeTaxInfo items and casts results on
 * the way out.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IncomeTaxCollection extends AbstractObjectCollection 
{
    public IncomeTaxCollection()
    {
        // Tells the base collection which element class it holds.
        super(IncomeTaxInfo.class);
    }
    public boolean add(IncomeTaxInfo item)
    {
		return addObject(item);
    }
    public boolean addCollection(IncomeTaxCollection item)
    {
		return addObjectCollection(item);
    }
    public boolean remove(IncomeTaxInfo item)
    {
		return removeObject(item);
    }
    public IncomeTaxInfo get(int index)
    {
        return(IncomeTaxInfo)getObject(index);
    }
    public IncomeTaxInfo get(Object key)
    {
        return(IncomeTaxInfo)getObject(key);
    }
    public void set(int index, IncomeTaxInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IncomeTaxInfo item)
    {
        return containsObject(item);
    }
    /**
     * An argument typed as IncomeTaxInfo resolves to the overload above. One typed as Object
     * resolves here and is checked as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(IncomeTaxInfo item)
    {
        return super.indexOf(item);
    }
}
