// Stand-in for the platform's com.dornemex.eas.framework.query.QuickFilteringSupportItems.
package com.dornemex.eas.framework.query;

public class QuickFilteringSupportItems
{
    private final boolean withoutFilters, other;
    public QuickFilteringSupportItems(boolean withoutFilters, boolean other) { this.withoutFilters = withoutFilters; this.other = other; }
    /** Marks that the query may run without filters; returns this for chaining. */
    public QuickFilteringSupportItems supportExecutionWithoutFilters() { return this; }
    public boolean isSupportExecutionWithoutFilters() { return withoutFilters; }
    private boolean mustQueryAtFirst;
    /** Whether the list is queried when it opens, before any quick filter is given. */
    public boolean isMustQueryAtFirst() { return mustQueryAtFirst; }
    public void setMustQueryAtFirst(boolean b) { mustQueryAtFirst = b; }
    private final SystemSolutionItem systemSolutionItem = new SystemSolutionItem();
    /** The system's default quick filter solution: the filter the list starts with. */
    public SystemSolutionItem getSystemSolutionItem() { return systemSolutionItem; }
    public static class SystemSolutionItem
    {
        private final DefaultFilter defaultFilter = new DefaultFilter();
        public DefaultFilter getDefaultFilter() { return defaultFilter; }
    }
    /** The default filter's conditions (field, compare, value), chained. */
    public static class DefaultFilter
    {
        private final com.dornemex.bos.metadata.entity.FilterInfo filter = new com.dornemex.bos.metadata.entity.FilterInfo();
        public DefaultFilter add(String field, com.dornemex.bos.metadata.query.util.CompareType compare, Object value)
        {
            filter.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo(field, value, compare));
            return this;
        }
        public com.dornemex.bos.metadata.entity.FilterInfo getFilterInfo() { return filter; }
    }
    private String bosType;
    /** The business type the quick filter's solutions are kept for. */
    public void setBosType(String type) { bosType = type; }
    public String getBosType() { return bosType; }
}
