/*
 * Typed list of TaxAnalysisThemeInfo built on AbstractObjectCollection. Each method forwards to an
 * untyped base method and casts, so TaxAnalysisThemeInfo is the only element type the typed
 * methods accept.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxAnalysisThemeCollection extends AbstractObjectCollection 
{
    public TaxAnalysisThemeCollection()
    {
        // Hands TaxAnalysisThemeInfo to the base as the element class, matching the casts below.
        super(TaxAnalysisThemeInfo.class);
    }
    public boolean add(TaxAnalysisThemeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxAnalysisThemeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxAnalysisThemeInfo item)
    {
        return removeObject(item);
    }
    public TaxAnalysisThemeInfo get(int index)
    {
        return(TaxAnalysisThemeInfo)getObject(index);
    }
    /**
     * With an Integer variable this key lookup is chosen over get(int), because Java prefers
     * reference widening to unboxing.
     */
    public TaxAnalysisThemeInfo get(Object key)
    {
        return(TaxAnalysisThemeInfo)getObject(key);
    }
    public void set(int index, TaxAnalysisThemeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxAnalysisThemeInfo item)
    {
        return containsObject(item);
    }
    /**
     * Calls containsKey, so an argument whose static type is Object is treated as a key, not an
     * element.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxAnalysisThemeInfo item)
    {
        return super.indexOf(item);
    }
}
