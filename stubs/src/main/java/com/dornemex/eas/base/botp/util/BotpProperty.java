// Stand-in for the platform's com.dornemex.eas.base.botp.util.BotpProperty.
package com.dornemex.eas.base.botp.util;

/** A property under an entity (or under a link property) in the conversion-rule tree. */
public class BotpProperty implements IBotpMetaData
{
    private final com.dornemex.bos.metadata.entity.PropertyInfo property;
    private final IBotpMetaData parent;
    public BotpProperty(com.dornemex.bos.metadata.entity.PropertyInfo property, IBotpMetaData parent) { this.property = property; this.parent = parent; }
    public com.dornemex.bos.metadata.entity.PropertyInfo getProperty() { return property; }
    public IBotpMetaData getParent() { return parent; }
    public com.dornemex.bos.metadata.entity.EntityObjectInfo getEntity()
    {
        if (property instanceof com.dornemex.bos.metadata.entity.LinkPropertyInfo && ((com.dornemex.bos.metadata.entity.LinkPropertyInfo) property).getRelationship() != null)
            return ((com.dornemex.bos.metadata.entity.LinkPropertyInfo) property).getRelationship().getSupplierObject();
        return property.getEntity() != null ? property.getEntity() : parent == null ? null : parent.getEntity();
    }
    public String getFullName() { return (parent == null ? "" : parent.getFullName() + ".") + property.getName(); }
    public String getFullDisplayName() { return (parent == null ? "" : parent.getFullDisplayName() + ".") + com.dornemex.eas.base.botp.client.util.MetaDataUtil.getDisplayName(property); }
    public String toString() { return com.dornemex.eas.base.botp.client.util.MetaDataUtil.getDisplayName(property); }
}
