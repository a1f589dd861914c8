/*
 * Typed wrapper over AbstractObjectCollection holding TaxInspectDetailInfo items: each method
 * delegates to an inherited generic operation and narrows its types to that class.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxInspectDetailCollection extends AbstractObjectCollection 
{
    public TaxInspectDetailCollection()
    {
        super(TaxInspectDetailInfo.class);
    }
    public boolean add(TaxInspectDetailInfo item)
    {
		return addObject(item);
    }
    public boolean addCollection(TaxInspectDetailCollection item)
    {
		return addObjectCollection(item);
    }
    public boolean remove(TaxInspectDetailInfo item)
    {
		return removeObject(item);
    }
    public TaxInspectDetailInfo get(int index)
    {
        return(TaxInspectDetailInfo)getObject(index);
    }
    public TaxInspectDetailInfo get(Object key)
    {
        return(TaxInspectDetailInfo)getObject(key);
    }
    public void set(int index, TaxInspectDetailInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxInspectDetailInfo item)
    {
        return containsObject(item);
    }
    /**
     * A value whose static type is Object takes this key lookup even when it is an item.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxInspectDetailInfo item)
    {
        // super is required, since an unqualified call would select this more specific overload
        // and recurse without end.
        return super.indexOf(item);
    }
}
