/*
 * Typed list of TaxMsgSettingInfo objects built on AbstractObjectCollection; each method forwards
 * to the matching base method and casts results back to TaxMsgSettingInfo.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxMsgSettingCollection extends AbstractObjectCollection 
{
    public TaxMsgSettingCollection()
    {
        // Passes the element class to the base collection.
        super(TaxMsgSettingInfo.class);
    }
    public boolean add(TaxMsgSettingInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxMsgSettingCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxMsgSettingInfo item)
    {
        return removeObject(item);
    }
    public TaxMsgSettingInfo get(int index)
    {
        return(TaxMsgSettingInfo)getObject(index);
    }
    /**
     * Overload choice matters here: get(3) uses the int index, but a boxed Integer argument binds
     * to this method and is looked up as a key.
     */
    public TaxMsgSettingInfo get(Object key)
    {
        return(TaxMsgSettingInfo)getObject(key);
    }
    public void set(int index, TaxMsgSettingInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxMsgSettingInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxMsgSettingInfo item)
    {
        return super.indexOf(item);
    }
}
