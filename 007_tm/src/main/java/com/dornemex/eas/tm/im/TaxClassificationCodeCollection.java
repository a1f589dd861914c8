/*
 * Typed wrapper over AbstractObjectCollection that holds TaxClassificationCodeInfo entries, with
 * each method delegating to the base class's untyped operations and casting results back.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxClassificationCodeCollection extends AbstractObjectCollection 
{
    public TaxClassificationCodeCollection()
    {
        super(TaxClassificationCodeInfo.class);
    }
    public boolean add(TaxClassificationCodeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxClassificationCodeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxClassificationCodeInfo item)
    {
        return removeObject(item);
    }
    public TaxClassificationCodeInfo get(int index)
    {
        // The cast is not checked at compile time; an element of another type in the base storage
        // would throw ClassCastException here.
        return(TaxClassificationCodeInfo)getObject(index);
    }
    public TaxClassificationCodeInfo get(Object key)
    {
        return(TaxClassificationCodeInfo)getObject(key);
    }
    public void set(int index, TaxClassificationCodeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxClassificationCodeInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Tests for a key, not an element; an argument whose static type is
        // TaxClassificationCodeInfo still selects the typed overload above.
        return containsKey(key);
    }
    public int indexOf(TaxClassificationCodeInfo item)
    {
        // super is required: an unqualified indexOf(item) would resolve to this same overload and
        // recurse.
        return super.indexOf(item);
    }
}
