/*
 * Typed wrapper over AbstractObjectCollection restricted to IncomeTaxNEntrysTowInfo. Adds,
 * removals, lookups by index or key, and membership tests delegate to the base collection, and the
 * getters cast results back to the element type.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IncomeTaxNEntrysTowCollection extends AbstractObjectCollection 
{
    public IncomeTaxNEntrysTowCollection()
    {
        super(IncomeTaxNEntrysTowInfo.class);
    }
    public boolean add(IncomeTaxNEntrysTowInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(IncomeTaxNEntrysTowCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(IncomeTaxNEntrysTowInfo item)
    {
        return removeObject(item);
    }
    public IncomeTaxNEntrysTowInfo get(int index)
    {
        return(IncomeTaxNEntrysTowInfo)getObject(index);
    }
    public IncomeTaxNEntrysTowInfo get(Object key)
    {
        return(IncomeTaxNEntrysTowInfo)getObject(key);
    }
    public void set(int index, IncomeTaxNEntrysTowInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IncomeTaxNEntrysTowInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overload resolution chooses this key lookup only when the argument is not statically an
     * IncomeTaxNEntrysTowInfo.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(IncomeTaxNEntrysTowInfo item)
    {
        // Delegating to super avoids resolving back to this overload, which would recurse.
        return super.indexOf(item);
    }
}
