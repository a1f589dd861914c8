/*
 * Typed list of ProductRelationInfo records. Each method wraps the matching
 * AbstractObjectCollection call and casts its result, so only ProductRelationInfo elements are
 * expected.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ProductRelationCollection extends AbstractObjectCollection 
{
    public ProductRelationCollection()
    {
        super(ProductRelationInfo.class);
    }
    public boolean add(ProductRelationInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ProductRelationCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ProductRelationInfo item)
    {
        return removeObject(item);
    }
    public ProductRelationInfo get(int index)
    {
        return(ProductRelationInfo)getObject(index);
    }
    public ProductRelationInfo get(Object key)
    {
        return(ProductRelationInfo)getObject(key);
    }
    public void set(int index, ProductRelationInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ProductRelationInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests for a key through containsKey; passing a ProductRelationInfo picks the element
     * overload instead.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ProductRelationInfo item)
    {
        return super.indexOf(item);
    }
}
