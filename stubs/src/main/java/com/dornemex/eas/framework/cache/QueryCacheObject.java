// Stand-in for the platform's com.dornemex.eas.framework.cache.QueryCacheObject.
package com.dornemex.eas.framework.cache;

public class QueryCacheObject
{
    private com.dornemex.bos.metadata.IMetaDataPK query;
    private EntityViewPK view;
    private Object value;
    public QueryCacheObject() { }
    public QueryCacheObject(com.dornemex.bos.metadata.IMetaDataPK query, EntityViewPK view) { this.query = query; this.view = view; }
    public com.dornemex.bos.metadata.IMetaDataPK getQuery() { return query; }
    public EntityViewPK getView() { return view; }
    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
}
