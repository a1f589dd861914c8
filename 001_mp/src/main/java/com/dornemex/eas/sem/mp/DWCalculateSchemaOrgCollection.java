/*
 * Typed list of DWCalculateSchemaOrgInfo objects, the result type of
 * DWCalculateSchemaOrg.getDWCalculateSchemaOrgCollection. Its methods delegate to
 * AbstractObjectCollection and cast back.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DWCalculateSchemaOrgCollection extends AbstractObjectCollection
{
    public DWCalculateSchemaOrgCollection()
    {
        super(DWCalculateSchemaOrgInfo.class);
    }
    public boolean add(DWCalculateSchemaOrgInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DWCalculateSchemaOrgCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DWCalculateSchemaOrgInfo item)
    {
        return removeObject(item);
    }
    public DWCalculateSchemaOrgInfo get(int index)
    {
        return (DWCalculateSchemaOrgInfo)getObject(index);
    }
    /**
     * get(0) binds to the int overload. A boxed Integer or any other Object is passed to the key
     * lookup instead.
     */
    public DWCalculateSchemaOrgInfo get(Object key)
    {
        return (DWCalculateSchemaOrgInfo)getObject(key);
    }
    public void set(int index, DWCalculateSchemaOrgInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DWCalculateSchemaOrgInfo item)
    {
        return containsObject(item);
    }
    /**
     * A DWCalculateSchemaOrgInfo argument resolves to the typed contains, so only other objects
     * reach containsKey.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DWCalculateSchemaOrgInfo item)
    {
        // The super qualifier prevents this overload from calling itself.
        return super.indexOf(item);
    }
}
