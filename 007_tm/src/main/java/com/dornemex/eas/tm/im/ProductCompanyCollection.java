/*
 * Typed list of ProductCompanyInfo records. Each operation delegates to AbstractObjectCollection
 * and casts back to ProductCompanyInfo, with the element class fixed in the constructor.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ProductCompanyCollection extends AbstractObjectCollection 
{
    public ProductCompanyCollection()
    {
        super(ProductCompanyInfo.class);
    }
    public boolean add(ProductCompanyInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ProductCompanyCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ProductCompanyInfo item)
    {
        return removeObject(item);
    }
    public ProductCompanyInfo get(int index)
    {
        return(ProductCompanyInfo)getObject(index);
    }
    public ProductCompanyInfo get(Object key)
    {
        return(ProductCompanyInfo)getObject(key);
    }
    public void set(int index, ProductCompanyInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ProductCompanyInfo item)
    {
        return containsObject(item);
    }
    /**
     * Looks the argument up as a key, whereas contains(ProductCompanyInfo) tests membership of the
     * element itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ProductCompanyInfo item)
    {
        return super.indexOf(item);
    }
}
