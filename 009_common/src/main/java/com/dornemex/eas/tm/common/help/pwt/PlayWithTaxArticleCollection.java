/*
 * Typed wrapper over AbstractObjectCollection that holds PlayWithTaxArticleInfo items; each method
 * forwards to the matching base-class operation and casts results back to the article type, so
 * callers need no casts.
 */
package com.dornemex.eas.tm.common.help.pwt;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PlayWithTaxArticleCollection extends AbstractObjectCollection 
{
    public PlayWithTaxArticleCollection()
    {
        super(PlayWithTaxArticleInfo.class);
    }
    public boolean add(PlayWithTaxArticleInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(PlayWithTaxArticleCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(PlayWithTaxArticleInfo item)
    {
        return removeObject(item);
    }
    public PlayWithTaxArticleInfo get(int index)
    {
        return(PlayWithTaxArticleInfo)getObject(index);
    }
    /**
     * Looks up by key, as opposed to the positional get(int) above.
     */
    public PlayWithTaxArticleInfo get(Object key)
    {
        return(PlayWithTaxArticleInfo)getObject(key);
    }
    public void set(int index, PlayWithTaxArticleInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PlayWithTaxArticleInfo item)
    {
        return containsObject(item);
    }
    /**
     * A PlayWithTaxArticleInfo argument selects the object overload above, since Java picks the
     * most specific signature; any other argument is checked as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PlayWithTaxArticleInfo item)
    {
        return super.indexOf(item);
    }
}
