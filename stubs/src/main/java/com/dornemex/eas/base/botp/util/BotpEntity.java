// Stand-in for the platform's com.dornemex.eas.base.botp.util.BotpEntity.
package com.dornemex.eas.base.botp.util;

/** An entity at the root of the conversion-rule tree. */
public class BotpEntity implements IBotpMetaData
{
    private final com.dornemex.bos.metadata.entity.EntityObjectInfo entity;
    public BotpEntity(com.dornemex.bos.metadata.entity.EntityObjectInfo entity) { this.entity = entity; }
    public com.dornemex.bos.metadata.entity.PropertyInfo getProperty() { return null; }
    public com.dornemex.bos.metadata.entity.EntityObjectInfo getEntity() { return entity; }
    public String getFullName() { return entity == null ? "" : entity.getName(); }
    public String getFullDisplayName() { return entity == null ? "" : com.dornemex.eas.base.botp.client.util.MetaDataUtil.getDisplayName(entity); }
    public String toString() { return getFullDisplayName(); }
}
