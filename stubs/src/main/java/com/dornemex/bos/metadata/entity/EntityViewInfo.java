// Stand-in for the platform's com.dornemex.bos.metadata.entity.EntityViewInfo: a query's filter, selector and sorter,
// or an OQL string ("select * where number = 'x' order by number").
package com.dornemex.bos.metadata.entity;

public class EntityViewInfo implements java.io.Serializable, Cloneable
{
    private FilterInfo filter;
    private SelectorItemCollection selector = new SelectorItemCollection();
    private SorterItemCollection sorter = new SorterItemCollection();
    private String oql;
    private String alias;
    private int top;

    public EntityViewInfo() { }
    public EntityViewInfo(String oql) { this.oql = oql; }
    public FilterInfo getFilter() { return filter; }
    public void setFilter(FilterInfo filter) { this.filter = filter; }
    public void setFilter(String oql) { this.filter = new FilterInfo(oql); }
    public SelectorItemCollection getSelector() { return selector; }
    public void setSelector(SelectorItemCollection selector) { this.selector = selector == null ? new SelectorItemCollection() : selector; }
    public SorterItemCollection getSorter() { return sorter; }
    public void setSorter(SorterItemCollection sorter) { this.sorter = sorter == null ? new SorterItemCollection() : sorter; }
    public String getOql() { return oql; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public int getTop() { return top; }
    public void setTop(int top) { this.top = top; }
    private java.util.Map<String, Object> extendedProperties = new java.util.HashMap<String, Object>();
    /** Extra settings of the query (by name). */
    public java.util.Map<String, Object> getExtendedProperties() { return extendedProperties; }
    public void clearExtendedProperties() { extendedProperties.clear(); }
    /** Sets a part of the view by name ("filter", "selector", "sorter"); other names are extra settings. */
    public void put(String key, Object value)
    {
        if ("filter".equals(key)) setFilter((FilterInfo) value);
        else if ("selector".equals(key)) setSelector((SelectorItemCollection) value);
        else if ("sorter".equals(key)) setSorter((SorterItemCollection) value);
        else extendedProperties.put(key, value);
    }
    public Object clone()
    {
        EntityViewInfo c = new EntityViewInfo(oql);
        c.filter = filter == null ? null : (FilterInfo) filter.clone();
        c.selector = (SelectorItemCollection) selector.clone();
        c.sorter = (SorterItemCollection) sorter.clone();
        return c;
    }
    /** Empties the view: no filter, selector, sorter or OQL. */
    public void clear()
    {
        filter = null;
        selector = new SelectorItemCollection();
        sorter = new SorterItemCollection();
        oql = null;
        top = 0;
    }
}
