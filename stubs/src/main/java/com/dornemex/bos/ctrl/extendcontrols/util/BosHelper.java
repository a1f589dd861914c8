// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.util.BosHelper.
package com.dornemex.bos.ctrl.extendcontrols.util;

public class BosHelper
{
/** Query metadata helpers. */
    /** The key field of a query's main object: "id". */
    public static String getMainObjectPKField(Object query) { return "id"; }
    /** An executor of the query. */
    /** A query executor running with the given organisation's context (the stand-in's queries share one session). */
    public static com.dornemex.bos.dao.query.IQueryExecutor createQueryExecutor(com.dornemex.bos.metadata.IMetaDataPK queryPK, com.dornemex.bos.Context mainOrgContext) { return createQueryExecutor(queryPK); }
    public static com.dornemex.bos.dao.query.IQueryExecutor createQueryExecutor(com.dornemex.bos.metadata.IMetaDataPK queryPK) { return com.dornemex.bos.dao.query.QueryExecutorFactory.getRemoteInstance(queryPK); }
}
