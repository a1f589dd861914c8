/*
 * Typed wrapper over AbstractObjectCollection that fixes the element class to IncomeTaxNInfo. Each
 * method delegates to the matching base operation, and the getters cast the stored object back to
 * IncomeTaxNInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IncomeTaxNCollection extends AbstractObjectCollection 
{
    public IncomeTaxNCollection()
    {
        super(IncomeTaxNInfo.class);
    }
    public boolean add(IncomeTaxNInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(IncomeTaxNCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(IncomeTaxNInfo item)
    {
        return removeObject(item);
    }
    public IncomeTaxNInfo get(int index)
    {
        return(IncomeTaxNInfo)getObject(index);
    }
    public IncomeTaxNInfo get(Object key)
    {
        return(IncomeTaxNInfo)getObject(key);
    }
    public void set(int index, IncomeTaxNInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IncomeTaxNInfo item)
    {
        return containsObject(item);
    }
    /**
     * Java picks this key overload only when the argument's static type is not IncomeTaxNInfo, so
     * an Info passed as Object is treated as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(IncomeTaxNInfo item)
    {
        return super.indexOf(item);
    }
}
