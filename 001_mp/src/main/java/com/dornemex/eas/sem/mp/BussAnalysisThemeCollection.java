/*
 * Typed list of BussAnalysisThemeInfo over AbstractObjectCollection, forwarding each method to the
 * base's object methods and casting results back.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BussAnalysisThemeCollection extends AbstractObjectCollection
{
    public BussAnalysisThemeCollection()
    {
        super(BussAnalysisThemeInfo.class);
    }
    public boolean add(BussAnalysisThemeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BussAnalysisThemeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BussAnalysisThemeInfo item)
    {
        return removeObject(item);
    }
    public BussAnalysisThemeInfo get(int index)
    {
        return (BussAnalysisThemeInfo)getObject(index);
    }
    public BussAnalysisThemeInfo get(Object key)
    {
        return (BussAnalysisThemeInfo)getObject(key);
    }
    public void set(int index, BussAnalysisThemeInfo item)
    {
        setObject(index, item);
    }
    /**
     * Checks membership of the object itself; a reference typed as Object binds to
     * contains(Object) below instead, which checks keys.
     */
    public boolean contains(BussAnalysisThemeInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * super avoids an unqualified call resolving back to this overload.
     */
    public int indexOf(BussAnalysisThemeInfo item)
    {
        return super.indexOf(item);
    }
}
