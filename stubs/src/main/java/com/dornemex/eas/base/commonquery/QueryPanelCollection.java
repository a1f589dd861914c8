// Stand-in for the platform's com.dornemex.eas.base.commonquery.QueryPanelCollection.
package com.dornemex.eas.base.commonquery;

public class QueryPanelCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public QueryPanelCollection() { super(QueryPanelInfo.class); }
    public boolean add(QueryPanelInfo item) { return addObject(item); }
    public boolean addCollection(QueryPanelCollection item) { return addObjectCollection(item); }
    public QueryPanelInfo get(int index) { return (QueryPanelInfo) getObject(index); }
}
