/*
 * Typed wrapper over AbstractObjectCollection holding TaxInspectInfo items; each method delegates
 * to an inherited generic operation with narrowed types.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxInspectCollection extends AbstractObjectCollection 
{
    public TaxInspectCollection()
    {
        super(TaxInspectInfo.class);
    }
    public boolean add(TaxInspectInfo item)
    {
		return addObject(item);
    }
    public boolean addCollection(TaxInspectCollection item)
    {
		return addObjectCollection(item);
    }
    public boolean remove(TaxInspectInfo item)
    {
		return removeObject(item);
    }
    /**
     * get(int) is positional and get(Object) is by key; passing a boxed Integer picks the key
     * overload.
     */
    public TaxInspectInfo get(int index)
    {
        return(TaxInspectInfo)getObject(index);
    }
    public TaxInspectInfo get(Object key)
    {
        return(TaxInspectInfo)getObject(key);
    }
    public void set(int index, TaxInspectInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxInspectInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxInspectInfo item)
    {
        // super is required here, since an unqualified indexOf(item) would resolve back to this
        // overload and recurse.
        return super.indexOf(item);
    }
}
