/*
 * Typed collection of TaxSeparationSchemeInfo over AbstractObjectCollection. Each method delegates
 * to a base-class operation and casts the results back to the scheme type.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxSeparationSchemeCollection extends AbstractObjectCollection 
{
    public TaxSeparationSchemeCollection()
    {
        // Gives TaxSeparationSchemeInfo to the base collection as the element class.
        super(TaxSeparationSchemeInfo.class);
    }
    public boolean add(TaxSeparationSchemeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxSeparationSchemeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxSeparationSchemeInfo item)
    {
        return removeObject(item);
    }
    public TaxSeparationSchemeInfo get(int index)
    {
        return(TaxSeparationSchemeInfo)getObject(index);
    }
    /**
     * Java picks get(int) for an int argument; a key must be passed as an object to reach this
     * lookup.
     */
    public TaxSeparationSchemeInfo get(Object key)
    {
        return(TaxSeparationSchemeInfo)getObject(key);
    }
    public void set(int index, TaxSeparationSchemeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxSeparationSchemeInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests keys, not items: a scheme info whose static type is Object lands here instead of in
     * contains(TaxSeparationSchemeInfo).
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxSeparationSchemeInfo item)
    {
        return super.indexOf(item);
    }
}
