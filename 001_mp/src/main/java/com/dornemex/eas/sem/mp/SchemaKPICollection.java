/*
 * Keeps SchemaKPIInfo objects in an AbstractObjectCollection and gives typed access to them: each
 * method forwards to the inherited untyped method with the same purpose and casts what comes back
 * to SchemaKPIInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class SchemaKPICollection extends AbstractObjectCollection
{
    public SchemaKPICollection()
    {
        super(SchemaKPIInfo.class);
    }
    public boolean add(SchemaKPIInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(SchemaKPICollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(SchemaKPIInfo item)
    {
        return removeObject(item);
    }
    public SchemaKPIInfo get(int index)
    {
        return (SchemaKPIInfo)getObject(index);
    }
    public SchemaKPIInfo get(Object key)
    {
        return (SchemaKPIInfo)getObject(key);
    }
    public void set(int index, SchemaKPIInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(SchemaKPIInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * The call goes through super on purpose, because an unqualified indexOf(item) would bind to
     * this same overload as the most specific match and recurse without end.
     */
    public int indexOf(SchemaKPIInfo item)
    {
        return super.indexOf(item);
    }
}
