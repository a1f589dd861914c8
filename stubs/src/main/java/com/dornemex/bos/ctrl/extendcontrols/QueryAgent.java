// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.QueryAgent.
package com.dornemex.bos.ctrl.extendcontrols;

public class QueryAgent
{
/** The query behind a prompt box. */
    private com.dornemex.bos.metadata.MetaDataPK queryInfoPK;
    private com.dornemex.bos.metadata.entity.EntityViewInfo entityViewInfo, runtimeEntityView;
    public QueryAgent() { }
    public void setQueryInfoPK(com.dornemex.bos.metadata.MetaDataPK pk) { queryInfoPK = pk; }
    public com.dornemex.bos.metadata.MetaDataPK getQueryInfoPK() { return queryInfoPK; }
    public void setEntityViewInfo(com.dornemex.bos.metadata.entity.EntityViewInfo v) { entityViewInfo = v; }
    public com.dornemex.bos.metadata.entity.EntityViewInfo getEntityViewInfo() { return entityViewInfo; }
    /** Drops the filter added at run time (the next query uses the configured view). */
    public void resetRuntimeEntityView() { runtimeEntityView = null; }
    /** The query's rows from..from+length (no query service in the stand-in: none). */
    public com.dornemex.jdbc.rowset.IRowSet executeQuery(int from, int length) { return null; }
}
