/*
 * Typed wrapper over AbstractObjectCollection holding PlayWithTaxRequestInfo items; every method
 * delegates to the base collection and casts results to the request type, so callers work with
 * requests directly.
 */
package com.dornemex.eas.tm.common.help.pwt;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PlayWithTaxRequestCollection extends AbstractObjectCollection 
{
    public PlayWithTaxRequestCollection()
    {
        super(PlayWithTaxRequestInfo.class);
    }
    public boolean add(PlayWithTaxRequestInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(PlayWithTaxRequestCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(PlayWithTaxRequestInfo item)
    {
        return removeObject(item);
    }
    public PlayWithTaxRequestInfo get(int index)
    {
        return(PlayWithTaxRequestInfo)getObject(index);
    }
    /**
     * Key-based lookup, alongside the positional get(int) above.
     */
    public PlayWithTaxRequestInfo get(Object key)
    {
        return(PlayWithTaxRequestInfo)getObject(key);
    }
    public void set(int index, PlayWithTaxRequestInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PlayWithTaxRequestInfo item)
    {
        return containsObject(item);
    }
    /**
     * A PlayWithTaxRequestInfo argument selects the object overload above, as Java picks the most
     * specific signature; other arguments are looked up as keys.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PlayWithTaxRequestInfo item)
    {
        return super.indexOf(item);
    }
}
