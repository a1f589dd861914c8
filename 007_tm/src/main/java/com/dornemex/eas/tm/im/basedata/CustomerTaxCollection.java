/*
 * Typed list of CustomerTaxInfo objects built on AbstractObjectCollection. The constructor tells
 * the base class the element type, and each method narrows its argument or casts its result around
 * the matching generic base method.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CustomerTaxCollection extends AbstractObjectCollection 
{
    public CustomerTaxCollection()
    {
        super(CustomerTaxInfo.class);
    }
    public boolean add(CustomerTaxInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CustomerTaxCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CustomerTaxInfo item)
    {
        return removeObject(item);
    }
    public CustomerTaxInfo get(int index)
    {
        return(CustomerTaxInfo)getObject(index);
    }
    /**
     * get(5) picks the int overload and reads by position. get(Integer.valueOf(5)) picks this
     * overload and looks up by key instead.
     */
    public CustomerTaxInfo get(Object key)
    {
        return(CustomerTaxInfo)getObject(key);
    }
    public void set(int index, CustomerTaxInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CustomerTaxInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CustomerTaxInfo item)
    {
        // The super qualifier is required. An unqualified indexOf(item) would resolve to this same
        // method and recurse without end.
        return super.indexOf(item);
    }
}
