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
}
