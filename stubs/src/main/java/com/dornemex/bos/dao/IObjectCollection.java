// Stand-in for the platform's com.dornemex.bos.dao.IObjectCollection: an ordered list of value objects.
package com.dornemex.bos.dao;

public interface IObjectCollection extends java.io.Serializable, Iterable
{
    int size();
    boolean isEmpty();
    IObjectValue getObject(int index);
    boolean addObject(IObjectValue value);
    void clear();
    default boolean removeObject(IObjectValue value)
    {
        for (java.util.Iterator it = iterator(); it.hasNext();)
            if (it.next() == value) { it.remove(); return true; }
        return false;
    }
    default boolean addObjectCollection(IObjectCollection c) { boolean r = false; for (Object o : c) r |= addObject((IObjectValue) o); return r; }
}
