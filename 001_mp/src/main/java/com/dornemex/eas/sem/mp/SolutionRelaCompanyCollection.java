/*
 * Typed list of SolutionRelaCompanyInfo built on AbstractObjectCollection. Every method delegates
 * to an inherited untyped method and narrows its arguments or results to SolutionRelaCompanyInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class SolutionRelaCompanyCollection extends AbstractObjectCollection
{
    public SolutionRelaCompanyCollection()
    {
        super(SolutionRelaCompanyInfo.class);
    }
    public boolean add(SolutionRelaCompanyInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(SolutionRelaCompanyCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(SolutionRelaCompanyInfo item)
    {
        return removeObject(item);
    }
    /**
     * The cast throws ClassCastException if the element at that index is not a
     * SolutionRelaCompanyInfo.
     */
    public SolutionRelaCompanyInfo get(int index)
    {
        return (SolutionRelaCompanyInfo)getObject(index);
    }
    public SolutionRelaCompanyInfo get(Object key)
    {
        return (SolutionRelaCompanyInfo)getObject(key);
    }
    public void set(int index, SolutionRelaCompanyInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(SolutionRelaCompanyInfo item)
    {
        return containsObject(item);
    }
    /**
     * Java picks the overload by static type, so a SolutionRelaCompanyInfo held in an Object
     * variable reaches this key lookup and not contains(SolutionRelaCompanyInfo).
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(SolutionRelaCompanyInfo item)
    {
        return super.indexOf(item);
    }
}
