/*
 * Typed list of FieldsMappingInfo on top of AbstractObjectCollection: each method hands off to the
 * base and casts the result back, which keeps the element type fixed to FieldsMappingInfo.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class FieldsMappingCollection extends AbstractObjectCollection 
{
    public FieldsMappingCollection()
    {
        super(FieldsMappingInfo.class);
    }
    public boolean add(FieldsMappingInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(FieldsMappingCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(FieldsMappingInfo item)
    {
        return removeObject(item);
    }
    public FieldsMappingInfo get(int index)
    {
        return(FieldsMappingInfo)getObject(index);
    }
    /**
     * Looks up by key, as opposed to the positional get(int) above.
     */
    public FieldsMappingInfo get(Object key)
    {
        return(FieldsMappingInfo)getObject(key);
    }
    public void set(int index, FieldsMappingInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(FieldsMappingInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
    * 查看对象位置
    */
    public int indexOf(FieldsMappingInfo item)
    {
        // super stops this call from resolving back to this same overload and recursing.
        return super.indexOf(item);
    }
}
