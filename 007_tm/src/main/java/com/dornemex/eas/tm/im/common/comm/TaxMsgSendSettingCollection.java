/*
 * Typed list of TaxMsgSendSettingInfo objects built on AbstractObjectCollection; each method
 * forwards to the matching base method and casts results back to the element type.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxMsgSendSettingCollection extends AbstractObjectCollection 
{
    public TaxMsgSendSettingCollection()
    {
        // Passes the element class to the base collection.
        super(TaxMsgSendSettingInfo.class);
    }
    public boolean add(TaxMsgSendSettingInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxMsgSendSettingCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxMsgSendSettingInfo item)
    {
        return removeObject(item);
    }
    public TaxMsgSendSettingInfo get(int index)
    {
        return(TaxMsgSendSettingInfo)getObject(index);
    }
    public TaxMsgSendSettingInfo get(Object key)
    {
        return(TaxMsgSendSettingInfo)getObject(key);
    }
    public void set(int index, TaxMsgSendSettingInfo item)
    {
        setObject(index, item);
    }
    /**
     * A TaxMsgSendSettingInfo argument binds here and is searched as an element; the same object
     * typed as Object goes to contains(Object) and is treated as a key.
     */
    public boolean contains(TaxMsgSendSettingInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxMsgSendSettingInfo item)
    {
        return super.indexOf(item);
    }
}
