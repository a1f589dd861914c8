// Stand-in for the platform's com.dornemex.bos.metadata.IMetaDataLoader.
package com.dornemex.bos.metadata;

public interface IMetaDataLoader
{
    com.dornemex.bos.metadata.entity.EntityObjectInfo getEntity(com.dornemex.bos.util.BOSObjectType type);
    com.dornemex.bos.metadata.entity.EntityObjectInfo getEntity(IMetaDataPK pk);
    com.dornemex.bos.metadata.query.QueryInfo getQuery(IMetaDataPK pk);
    /** The metadata object of a type (entity, query, enum…) and key; the stand-in knows entities, their business units, queries and business enums. */
    default com.dornemex.bos.dao.IObjectValue get(com.dornemex.bos.util.BOSObjectType type, IMetaDataPK pk)
    {
        if (MetaDataTypeList.ENTITY.equals(type)) return getEntity(pk);
        if (MetaDataTypeList.QUERY.equals(type) || MetaDataTypeList.JOINQUERY.equals(type)) return getQuery(pk);
        if (MetaDataTypeList.BIZUNIT.equals(type)) {
            com.dornemex.bos.metadata.entity.EntityObjectInfo e = getEntity(pk);
            return e == null ? null : com.dornemex.bos.metadata.bizunit.BizUnitInfo.of(e);
        }
        if (MetaDataTypeList.BIZENUM.equals(type)) {
            try { return new com.dornemex.bos.metadata.resource.BizEnumInfo(Class.forName(pk.toString())); } catch (ClassNotFoundException e) { return null; }
        }
        return null;
    }
    /** Drops the cached objects of a type (the stand-in caches nothing). */
    default void clear(com.dornemex.bos.util.BOSObjectType type) { }
    /** The business enum of a key (the enum class name); null when there is no such enum. */
    default com.dornemex.bos.metadata.resource.BizEnumInfo getEnum(IMetaDataPK pk)
    {
        try { return pk == null ? null : new com.dornemex.bos.metadata.resource.BizEnumInfo(Class.forName(pk.toString())); } catch (ClassNotFoundException e) { return null; }
    }
    /** The business object of a type: its entity when it has one, else a facade's business object. */
    default com.dornemex.bos.metadata.bo.BusinessObjectInfo getBusinessObject(com.dornemex.bos.util.BOSObjectType type)
    {
        com.dornemex.bos.metadata.entity.EntityObjectInfo e = getEntity(type);
        return e != null ? e : com.dornemex.bos.metadata.bo.BusinessObjectInfo.forType(type);
    }
}
