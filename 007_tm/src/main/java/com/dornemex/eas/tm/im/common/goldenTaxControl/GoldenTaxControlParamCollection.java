/*
 * Typed list of GoldenTaxControlParamInfo objects, returned by IGoldenTaxControlParam queries and
 * read by GoldenTaxControlParamHelper. Each method forwards to the untyped
 * AbstractObjectCollection operation, and reads cast the result back to GoldenTaxControlParamInfo.
 */
package com.dornemex.eas.tm.im.common.goldenTaxControl;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class GoldenTaxControlParamCollection extends AbstractObjectCollection 
{
    public GoldenTaxControlParamCollection()
    {
        // Registers GoldenTaxControlParamInfo as the element class with the base collection.
        super(GoldenTaxControlParamInfo.class);
    }
    public boolean add(GoldenTaxControlParamInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(GoldenTaxControlParamCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(GoldenTaxControlParamInfo item)
    {
        return removeObject(item);
    }
    public GoldenTaxControlParamInfo get(int index)
    {
        return(GoldenTaxControlParamInfo)getObject(index);
    }
    /**
     * Looks an element up by key rather than by position; contains(Object) below checks the same
     * key through containsKey.
     */
    public GoldenTaxControlParamInfo get(Object key)
    {
        return(GoldenTaxControlParamInfo)getObject(key);
    }
    public void set(int index, GoldenTaxControlParamInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(GoldenTaxControlParamInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(GoldenTaxControlParamInfo item)
    {
        return super.indexOf(item);
    }
}
