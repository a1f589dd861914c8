/*
 * Typed wrapper over AbstractObjectCollection holding TDParamInfo objects; each method forwards to
 * the untyped base operation, casting on the way out.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TDParamCollection extends AbstractObjectCollection 
{
    public TDParamCollection()
    {
        super(TDParamInfo.class);
    }
    public boolean add(TDParamInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TDParamCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TDParamInfo item)
    {
        return removeObject(item);
    }
    public TDParamInfo get(int index)
    {
        return(TDParamInfo)getObject(index);
    }
    /**
     * With an Integer argument Java picks this key lookup, not get(int), because no unboxing is
     * needed; pass a primitive int to read by position.
     */
    public TDParamInfo get(Object key)
    {
        return(TDParamInfo)getObject(key);
    }
    public void set(int index, TDParamInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TDParamInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * The super qualifier matters: an unqualified indexOf(item) would resolve to this more
     * specific overload and recurse without end.
     */
    public int indexOf(TDParamInfo item)
    {
        return super.indexOf(item);
    }
}
