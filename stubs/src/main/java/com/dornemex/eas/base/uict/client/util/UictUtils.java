// Stand-in for the platform's com.dornemex.eas.base.uict.client.util.UictUtils.
package com.dornemex.eas.base.uict.client.util;

public class UictUtils
{
    /** Metadata read through the client's metadata loader; a kind the loader does not know gives null. */
    private static com.dornemex.bos.metadata.IMetaDataLoader loader() { return com.dornemex.bos.metadata.MetaDataLoaderFactory.getRemoteMetaDataLoader(); }
    public static com.dornemex.bos.metadata.entity.EntityObjectInfo loadEntity(com.dornemex.bos.metadata.IMetaDataPK pk) { return pk == null ? null : loader().getEntity(pk); }
    public static Object loadBizEnum(com.dornemex.bos.metadata.IMetaDataPK pk) { return pk == null ? null : loader().get(com.dornemex.bos.metadata.MetaDataTypeList.BIZENUM, pk); }
    public static com.dornemex.bos.metadata.query.QueryInfo loadQuery(com.dornemex.bos.metadata.IMetaDataPK pk) { return pk == null ? null : loader().getQuery(pk); }
    public static Object loadUI(com.dornemex.bos.metadata.IMetaDataPK pk) { return pk == null ? null : loader().get(com.dornemex.bos.metadata.MetaDataTypeList.UIOBJECT, pk); }
    public static Object loadFunction(com.dornemex.bos.metadata.IMetaDataPK pk) { return null; }
    public static Object loadFacade(com.dornemex.bos.metadata.IMetaDataPK pk) { return null; }
    public static Object loadPermission(com.dornemex.bos.metadata.IMetaDataPK pk) { return null; }
}
