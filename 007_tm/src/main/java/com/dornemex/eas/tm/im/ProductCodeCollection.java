/*
 * Typed list of ProductCodeInfo records. Each method forwards to the matching
 * AbstractObjectCollection operation and casts the result back, so the element class given to
 * super is the only type rule this class keeps.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ProductCodeCollection extends AbstractObjectCollection 
{
    public ProductCodeCollection()
    {
        super(ProductCodeInfo.class);
    }
    public boolean add(ProductCodeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ProductCodeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ProductCodeInfo item)
    {
        return removeObject(item);
    }
    public ProductCodeInfo get(int index)
    {
        return(ProductCodeInfo)getObject(index);
    }
    public ProductCodeInfo get(Object key)
    {
        return(ProductCodeInfo)getObject(key);
    }
    public void set(int index, ProductCodeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ProductCodeInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks keys through containsKey. A ProductCodeInfo argument binds to the element overload at
     * compile time, because that overload is more specific.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ProductCodeInfo item)
    {
        return super.indexOf(item);
    }
}
