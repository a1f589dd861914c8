/*
 * Typed wrapper over AbstractObjectCollection for TaxSeparationEntryInfo rows. Each method
 * forwards to the untyped base operation and casts results to the entry type where one is
 * returned.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxSeparationEntryCollection extends AbstractObjectCollection 
{
    public TaxSeparationEntryCollection()
    {
        // The element class handed to the base collection is the type that both get overloads cast
        // to.
        super(TaxSeparationEntryInfo.class);
    }
    public boolean add(TaxSeparationEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxSeparationEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxSeparationEntryInfo item)
    {
        return removeObject(item);
    }
    public TaxSeparationEntryInfo get(int index)
    {
        return(TaxSeparationEntryInfo)getObject(index);
    }
    /**
     * This looks up by key rather than index; a key with no match is handled by the base class.
     */
    public TaxSeparationEntryInfo get(Object key)
    {
        return(TaxSeparationEntryInfo)getObject(key);
    }
    public void set(int index, TaxSeparationEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxSeparationEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests for a key, while the overload above tests for the entry object.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxSeparationEntryInfo item)
    {
    	// The base class finds the position; this override only narrows the parameter type.
    	return super.indexOf(item);
    }
}
