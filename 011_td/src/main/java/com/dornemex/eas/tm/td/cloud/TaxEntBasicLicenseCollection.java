/*
 * Typed wrapper over AbstractObjectCollection for TaxEntBasicLicenseInfo items: each method
 * forwards to an inherited generic operation and narrows the parameter or return type to this
 * element class.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxEntBasicLicenseCollection extends AbstractObjectCollection 
{
    public TaxEntBasicLicenseCollection()
    {
        super(TaxEntBasicLicenseInfo.class);
    }
    public boolean add(TaxEntBasicLicenseInfo item)
    {
		return addObject(item);
    }
    public boolean addCollection(TaxEntBasicLicenseCollection item)
    {
		return addObjectCollection(item);
    }
    public boolean remove(TaxEntBasicLicenseInfo item)
    {
		return removeObject(item);
    }
    /**
     * get(int) reads by position and get(Object) by key; a boxed Integer selects the key overload,
     * not the index one.
     */
    public TaxEntBasicLicenseInfo get(int index)
    {
        return(TaxEntBasicLicenseInfo)getObject(index);
    }
    public TaxEntBasicLicenseInfo get(Object key)
    {
        return(TaxEntBasicLicenseInfo)getObject(key);
    }
    public void set(int index, TaxEntBasicLicenseInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxEntBasicLicenseInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxEntBasicLicenseInfo item)
    {
        // The super qualifier is required, since an unqualified indexOf(item) would resolve to
        // this overload and recurse without end.
        return super.indexOf(item);
    }
}
