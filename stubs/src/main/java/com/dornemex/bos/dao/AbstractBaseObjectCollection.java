// Stand-in for the platform's com.dornemex.bos.dao.AbstractBaseObjectCollection: a list of value objects with lookup by primary key.
package com.dornemex.bos.dao;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class AbstractBaseObjectCollection implements IObjectCollection
{
    protected List<IObjectValue> list = new ArrayList<IObjectValue>();
    protected Class elementClass;

    public AbstractBaseObjectCollection() { this(IObjectValue.class); }
    public AbstractBaseObjectCollection(Class elementClass) { this.elementClass = elementClass; }

    public Class getElementClass() { return elementClass; }
    public int size() { return list.size(); }
    public boolean isEmpty() { return list.isEmpty(); }
    public void clear() { list.clear(); }
    public Iterator iterator() { return list.iterator(); }
    public IObjectValue getObject(int index) { return list.get(index); }
    public IObjectValue getObject(Object key)
    {
        if (key instanceof Integer) return getObject(((Integer) key).intValue());
        for (IObjectValue v : list) {
            IObjectPK pk = v.getPK();
            if (pk != null && String.valueOf(pk.getKeyValue()).equals(String.valueOf(key))) return v;
        }
        return null;
    }
    public IObjectValue getObjectValue(int index) { return getObject(index); }
    /** Adds the object; an object the collection already holds (the same instance) is not added twice. */
    public boolean addObject(IObjectValue value)
    {
        for (IObjectValue v : list) if (v == value && value != null) return false;
        return list.add(value);
    }
    public void addObject(int index, IObjectValue value) { list.add(index, value); }
    /** Inserts the object at the index; an index outside the list puts it at the nearer end. */
    public void insertObject(int index, IObjectValue value) { list.add(Math.max(0, Math.min(index, list.size())), value); }
    public boolean addObjectCollection(IObjectCollection c)
    {
        if (c == null) return false;
        for (int i = 0; i < c.size(); i++) list.add(c.getObject(i));
        return c.size() > 0;
    }
    public boolean removeObject(IObjectValue value) { return list.remove(value); }
    public IObjectValue removeObject(int index) { return list.remove(index); }
    public void setObject(int index, IObjectValue value) { list.set(index, value); }
    public boolean containsObject(IObjectValue value) { return list.contains(value); }
    public boolean containsKey(Object key) { return getObject(key) != null; }
    public int indexOf(IObjectValue value) { return list.indexOf(value); }
    public Object[] toArray() { return list.toArray(); }
    public Object[] toArray(Object[] a) { return list.toArray(a); }
    /** Sorts by a property, ascending. */
    /** Sorts by the items' sequence ("seq"), the order of entries on their bill. */
    public void sort() { sort("seq", true); }
    public void sort(final String key) { sort(key, true); }
    public void sort(final String key, final boolean asc)
    {
        list.sort(new Comparator<IObjectValue>() {
            public int compare(IObjectValue a, IObjectValue b)
            {
                Object x = a.get(key), y = b.get(key);
                int r = x == null ? (y == null ? 0 : -1) : y == null ? 1 : x instanceof Comparable && x.getClass().isInstance(y) ? ((Comparable) x).compareTo(y) : x.toString().compareTo(y.toString());
                return asc ? r : -r;
            }
        });
    }
    /** Copies the elements into a new collection of the given class. */
    public IObjectCollection cast(Class target)
    {
        try {
            AbstractBaseObjectCollection c = (AbstractBaseObjectCollection) target.getDeclaredConstructor().newInstance();
            c.list.addAll(list);
            return c;
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot cast to " + target, e);
        }
    }
    public String toString() { return getClass().getSimpleName() + list; }
    /** A collection of the same class holding the same elements. */
    public Object clone()
    {
        try {
            AbstractBaseObjectCollection c = getClass().getDeclaredConstructor().newInstance();
            c.elementClass = elementClass;
            c.list.addAll(list);
            return c;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
