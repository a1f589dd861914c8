/*
 * Typed list of UpdateSchemaCompanyRelaInfo over AbstractObjectCollection. Each method forwards to
 * the inherited untyped method and narrows what goes in or comes out to
 * UpdateSchemaCompanyRelaInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class UpdateSchemaCompanyRelaCollection extends AbstractObjectCollection
{
    public UpdateSchemaCompanyRelaCollection()
    {
        super(UpdateSchemaCompanyRelaInfo.class);
    }
    public boolean add(UpdateSchemaCompanyRelaInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(UpdateSchemaCompanyRelaCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(UpdateSchemaCompanyRelaInfo item)
    {
        return removeObject(item);
    }
    public UpdateSchemaCompanyRelaInfo get(int index)
    {
        return (UpdateSchemaCompanyRelaInfo)getObject(index);
    }
    /**
     * Looks the item up by key, and the cast throws ClassCastException if the stored object is not
     * an UpdateSchemaCompanyRelaInfo.
     */
    public UpdateSchemaCompanyRelaInfo get(Object key)
    {
        return (UpdateSchemaCompanyRelaInfo)getObject(key);
    }
    public void set(int index, UpdateSchemaCompanyRelaInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(UpdateSchemaCompanyRelaInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overloads are chosen by compile-time type, so an UpdateSchemaCompanyRelaInfo passed through
     * an Object variable lands here as a key and not in contains(UpdateSchemaCompanyRelaInfo).
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(UpdateSchemaCompanyRelaInfo item)
    {
        return super.indexOf(item);
    }
}
