/*
 * Typed list of DWFactKpiInfo objects, returned by DWFactKpi.getDWFactKpiCollection. Each method
 * delegates to AbstractObjectCollection and casts back to DWFactKpiInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DWFactKpiCollection extends AbstractObjectCollection
{
    public DWFactKpiCollection()
    {
        super(DWFactKpiInfo.class);
    }
    public boolean add(DWFactKpiInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DWFactKpiCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DWFactKpiInfo item)
    {
        return removeObject(item);
    }
    public DWFactKpiInfo get(int index)
    {
        return (DWFactKpiInfo)getObject(index);
    }
    /**
     * Reached only for non-int arguments. get(1) uses the index overload, while
     * get(Integer.valueOf(1)) uses this key lookup.
     */
    public DWFactKpiInfo get(Object key)
    {
        return (DWFactKpiInfo)getObject(key);
    }
    public void set(int index, DWFactKpiInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DWFactKpiInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DWFactKpiInfo item)
    {
        // The super qualifier stops an unqualified call from resolving back to this method.
        return super.indexOf(item);
    }
}
