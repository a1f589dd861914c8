// Stand-in for the platform's com.dornemex.bos.metadata.entity.FilterItemCollection: the numbered items (#0, #1, …) of a filter.
package com.dornemex.bos.metadata.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterItemCollection implements java.io.Serializable, Iterable
{
    private final List<FilterItemInfo> items = new ArrayList<FilterItemInfo>();
    public boolean add(FilterItemInfo item) { return items.add(item); }
    public void add(int index, FilterItemInfo item) { items.add(index, item); }
    public FilterItemInfo get(int index) { return items.get(index); }
    public void set(int index, FilterItemInfo item) { items.set(index, item); }
    public FilterItemInfo remove(int index) { return items.remove(index); }
    public boolean remove(FilterItemInfo item) { return items.remove(item); }
    public int size() { return items.size(); }
    public boolean isEmpty() { return items.isEmpty(); }
    public void clear() { items.clear(); }
    public boolean contains(FilterItemInfo item) { return items.contains(item); }
    public int indexOf(FilterItemInfo item) { return items.indexOf(item); }
    public Iterator iterator() { return items.iterator(); }
    public void addCollection(FilterItemCollection c) { items.addAll(c.items); }
}
