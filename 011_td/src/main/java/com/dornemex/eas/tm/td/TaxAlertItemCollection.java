/*
 * Typed list of TaxAlertItemInfo objects built on AbstractObjectCollection. Each method only
 * narrows a parameter or result type and delegates to the matching base method, so storage,
 * ordering and key lookup all live in the base class.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxAlertItemCollection extends AbstractObjectCollection 
{
    public TaxAlertItemCollection()
    {
        super(TaxAlertItemInfo.class);
    }
    public boolean add(TaxAlertItemInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxAlertItemCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxAlertItemInfo item)
    {
        return removeObject(item);
    }
    public TaxAlertItemInfo get(int index)
    {
        return(TaxAlertItemInfo)getObject(index);
    }
    /**
     * An Integer argument resolves here rather than to get(int), because Java prefers widening to
     * Object over unboxing.
     */
    public TaxAlertItemInfo get(Object key)
    {
        return(TaxAlertItemInfo)getObject(key);
    }
    public void set(int index, TaxAlertItemInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxAlertItemInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
    *查找项对象的位置
    *@param item 查找项对象
    *@return 项对象在集合中的位置
    **/
    public int indexOf(TaxAlertItemInfo item)
    {
		return super.indexOf(item);
    }
}
