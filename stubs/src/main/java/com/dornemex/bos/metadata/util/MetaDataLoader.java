// Stand-in for the platform's com.dornemex.bos.metadata.util.MetaDataLoader.
package com.dornemex.bos.metadata.util;

public class MetaDataLoader implements com.dornemex.bos.metadata.IMetaDataLoader
{
    /** Entities come from the value classes (see EntityObjectInfo), queries are made from an entity's properties. */
    public static com.dornemex.bos.metadata.entity.EntityObjectInfo getEntity(com.dornemex.bos.Context ctx, com.dornemex.bos.util.BOSObjectType type) { return com.dornemex.bos.metadata.entity.EntityObjectInfo.forType(type); }
    /** The data table of a key (its last name segment is the table name). */
    public static com.dornemex.bos.metadata.data.DataTableInfo getDataTable(com.dornemex.bos.Context ctx, com.dornemex.bos.metadata.IMetaDataPK pk)
    {
        String n = pk == null ? null : pk.getFullName();
        return n == null ? null : new com.dornemex.bos.metadata.data.DataTableInfo(n.substring(n.lastIndexOf('.') + 1));
    }
    public com.dornemex.bos.metadata.entity.EntityObjectInfo getEntity(com.dornemex.bos.util.BOSObjectType type) { return com.dornemex.bos.metadata.entity.EntityObjectInfo.forType(type); }
    public com.dornemex.bos.metadata.entity.EntityObjectInfo getEntity(com.dornemex.bos.metadata.IMetaDataPK pk) { return pk == null ? null : com.dornemex.bos.metadata.entity.EntityObjectInfo.forFullName(pk.getFullName()); }
    public com.dornemex.bos.metadata.query.QueryInfo getQuery(com.dornemex.bos.metadata.IMetaDataPK pk) { return pk == null ? null : new com.dornemex.bos.metadata.query.QueryInfo(pk.getFullName()); }
}
