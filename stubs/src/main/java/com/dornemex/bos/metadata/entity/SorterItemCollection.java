// Stand-in for the platform's com.dornemex.bos.metadata.entity.SorterItemCollection: the ordering of a query.
package com.dornemex.bos.metadata.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SorterItemCollection implements java.io.Serializable, Iterable, Cloneable
{
    private List<SorterItemInfo> items = new ArrayList<SorterItemInfo>();
    public boolean add(SorterItemInfo item) { return items.add(item); }
    public SorterItemInfo get(int index) { return items.get(index); }
    public int size() { return items.size(); }
    public boolean isEmpty() { return items.isEmpty(); }
    public void clear() { items.clear(); }
    public Iterator iterator() { return items.iterator(); }
    public Object clone() { SorterItemCollection c = new SorterItemCollection(); c.items.addAll(items); return c; }
    /** Reads sorter text ("[ORDER BY] a asc, b desc") into this collection. */
    public Sorter getSorter() { return new Sorter(); }
    public class Sorter
    {
        public void decode(String text)
        {
            if (text == null) return;
            String s = text.trim().replaceFirst("(?i)^order\\s+by\\s+", "");
            for (String part : s.split(",")) {
                String[] w = part.trim().split("\\s+");
                if (w.length == 0 || w[0].length() == 0) continue;
                SorterItemInfo si = new SorterItemInfo(w[0]);
                si.setSortType(w.length > 1 && "desc".equalsIgnoreCase(w[1]) ? com.dornemex.bos.metadata.data.SortType.DESCEND : com.dornemex.bos.metadata.data.SortType.ASCEND);
                add(si);
            }
        }
    }
}
