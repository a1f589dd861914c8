// Stand-in for the platform's com.dornemex.eas.ep.depend.MetadataUtils.
package com.dornemex.eas.ep.depend;

/** Metadata lookups. */
public class MetadataUtils
{
    /** The entity of the key (the business object's full name, e.g. "com.x.app.Y"); null when unknown. */
    public static com.dornemex.bos.metadata.entity.EntityObjectInfo loadEntity(com.dornemex.bos.metadata.IMetaDataPK pk)
    {
        return pk == null ? null : com.dornemex.bos.metadata.entity.EntityObjectInfo.forFullName(pk.toString());
    }
}
