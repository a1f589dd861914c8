// Stand-in for the platform's com.dornemex.bos.metadata.entity.SelectorItemCollection: the properties a query loads.
package com.dornemex.bos.metadata.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectorItemCollection implements java.io.Serializable, Iterable, Cloneable
{
    private List<SelectorItemInfo> items = new ArrayList<SelectorItemInfo>();
    public boolean add(SelectorItemInfo item) { return items.add(item); }
    public boolean add(String propertyName) { return items.add(new SelectorItemInfo(propertyName)); }
    public SelectorItemInfo get(int index) { return items.get(index); }
    public int size() { return items.size(); }
    public boolean isEmpty() { return items.isEmpty(); }
    public void clear() { items.clear(); }
    public boolean remove(SelectorItemInfo item) { return items.remove(item); }
    public Iterator iterator() { return items.iterator(); }
    public void addObjectCollection(SelectorItemCollection c) { if (c != null) items.addAll(c.items); }
    public String[] getFields()
    {
        String[] r = new String[items.size()];
        for (int i = 0; i < r.length; i++) r[i] = items.get(i).getPropertyName();
        return r;
    }
    public boolean containsKey(String propertyName)
    {
        for (SelectorItemInfo i : items) if (propertyName.equals(i.getPropertyName())) return true;
        return false;
    }
    public Object clone() { SelectorItemCollection c = new SelectorItemCollection(); c.items.addAll(items); return c; }
    /**
     * Orders the items by one of their attributes. Selector items carry only a property name, so
     * only "propertyName" reorders them; any other key leaves the order as it is.
     */
    public void sort(String key)
    {
        if ("propertyName".equals(key)) items.sort((a, b) -> String.valueOf(a.getPropertyName()).compareTo(String.valueOf(b.getPropertyName())));
    }
}
