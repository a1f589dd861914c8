// Stand-in for the platform's com.dornemex.eas.base.commonquery.QuerySolutionCollection
package com.dornemex.eas.base.commonquery;

public class QuerySolutionCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public QuerySolutionCollection() { super(); }
    public boolean add(QuerySolutionInfo item) { return addObject(item); }
    public boolean addCollection(QuerySolutionCollection item) { return addObjectCollection(item); }
    public boolean remove(QuerySolutionInfo item) { return removeObject(item); }
    public QuerySolutionInfo get(int index) { return (QuerySolutionInfo) getObject(index); }
    public boolean contains(QuerySolutionInfo item) { return containsObject(item); }
}
