package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.dao.AbstractObjectCollection;

/**
 * A typed wrapper over AbstractObjectCollection for LandTaxStandardEntryInfo items. Each method
 * delegates to the base-class call of the same kind and casts where a value is returned.
 */
public class LandTaxStandardEntryCollection extends AbstractObjectCollection 
{
    public LandTaxStandardEntryCollection()
    {
        // The element class passed to the base fixes what this collection holds.
        super(LandTaxStandardEntryInfo.class);
    }
    public boolean add(LandTaxStandardEntryInfo item)
    {
        return addObject(item);
    }
    /**
     * This appends every element of another LandTaxStandardEntryCollection through the base-class
     * bulk add.
     */
    public boolean addCollection(LandTaxStandardEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(LandTaxStandardEntryInfo item)
    {
        return removeObject(item);
    }
    public LandTaxStandardEntryInfo get(int index)
    {
        return(LandTaxStandardEntryInfo)getObject(index);
    }
    /**
     * Any argument not statically an int binds to this key-based overload.
     */
    public LandTaxStandardEntryInfo get(Object key)
    {
        return(LandTaxStandardEntryInfo)getObject(key);
    }
    public void set(int index, LandTaxStandardEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(LandTaxStandardEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overloads are chosen at compile time, so an entry held in an Object variable is tested here
     * as a key, not as an item.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * This delegates to the base indexOf with the entry as the argument.
     */
    public int indexOf(LandTaxStandardEntryInfo item)
    {
        return super.indexOf(item);
    }
}
