/*
 * Typed wrapper over AbstractObjectCollection holding IncomeTaxNEntryInfo elements. The
 * constructor fixes the element class, and each accessor delegates to the base collection and
 * casts results back.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IncomeTaxNEntryCollection extends AbstractObjectCollection 
{
    public IncomeTaxNEntryCollection()
    {
        super(IncomeTaxNEntryInfo.class);
    }
    public boolean add(IncomeTaxNEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(IncomeTaxNEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(IncomeTaxNEntryInfo item)
    {
        return removeObject(item);
    }
    public IncomeTaxNEntryInfo get(int index)
    {
        return(IncomeTaxNEntryInfo)getObject(index);
    }
    public IncomeTaxNEntryInfo get(Object key)
    {
        return(IncomeTaxNEntryInfo)getObject(key);
    }
    public void set(int index, IncomeTaxNEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IncomeTaxNEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * super is required here: calling indexOf(item) unqualified would resolve to this more
     * specific overload and recurse without end.
     */
    public int indexOf(IncomeTaxNEntryInfo item)
    {
        return super.indexOf(item);
    }
}
