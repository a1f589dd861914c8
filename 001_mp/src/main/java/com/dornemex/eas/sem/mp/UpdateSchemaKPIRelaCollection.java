/*
 * Typed list of UpdateSchemaKPIRelaInfo built on AbstractObjectCollection. The constructor fixes
 * the element class, and each method forwards to the untyped base operation, casting results back
 * to the Info type.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class UpdateSchemaKPIRelaCollection extends AbstractObjectCollection
{
    public UpdateSchemaKPIRelaCollection()
    {
        super(UpdateSchemaKPIRelaInfo.class);
    }
    public boolean add(UpdateSchemaKPIRelaInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(UpdateSchemaKPIRelaCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(UpdateSchemaKPIRelaInfo item)
    {
        return removeObject(item);
    }
    public UpdateSchemaKPIRelaInfo get(int index)
    {
        return (UpdateSchemaKPIRelaInfo)getObject(index);
    }
    /**
     * Overload trap: a primitive int selects get(int), but a boxed Integer selects this key
     * lookup, because matching without unboxing is tried first.
     */
    public UpdateSchemaKPIRelaInfo get(Object key)
    {
        return (UpdateSchemaKPIRelaInfo)getObject(key);
    }
    public void set(int index, UpdateSchemaKPIRelaInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(UpdateSchemaKPIRelaInfo item)
    {
        return containsObject(item);
    }
    /**
     * contains(Object) tests keys, while contains(UpdateSchemaKPIRelaInfo) tests elements. An Info
     * whose static type is Object therefore lands here and is treated as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(UpdateSchemaKPIRelaInfo item)
    {
        return super.indexOf(item);
    }
}
