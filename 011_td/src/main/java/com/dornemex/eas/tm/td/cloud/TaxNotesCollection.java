/*
 * Typed facade over AbstractObjectCollection for TaxNotesInfo, fixing the element class in the
 * constructor and casting results of lookups.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxNotesCollection extends AbstractObjectCollection 
{
    public TaxNotesCollection()
    {
        super(TaxNotesInfo.class);
    }
    public boolean add(TaxNotesInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxNotesCollection item)
	{
		return addObjectCollection(item);
	}
    public boolean remove(TaxNotesInfo item)
    {
        return removeObject(item);
    }
    public TaxNotesInfo get(int index)
    {
        return(TaxNotesInfo)getObject(index);
    }
    public TaxNotesInfo get(Object key)
    {
        return(TaxNotesInfo)getObject(key);
    }
    public void set(int index, TaxNotesInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxNotesInfo item)
    {
        return containsObject(item);
    }
    /**
     * An argument whose static type is Object lands here as a key lookup, even if it is a
     * TaxNotesInfo at run time; contains(TaxNotesInfo) is chosen only by static type.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxNotesInfo item)
    {
        return super.indexOf(item);
    }
}
