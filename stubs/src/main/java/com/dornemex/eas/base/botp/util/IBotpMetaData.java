// Stand-in for the platform's com.dornemex.eas.base.botp.util.IBotpMetaData.
package com.dornemex.eas.base.botp.util;

/** An entity or a property (path) in the conversion-rule tree. */
public interface IBotpMetaData
{
    /** The property (null for an entity). */
    com.dornemex.bos.metadata.entity.PropertyInfo getProperty();
    /** The entity: an entity's own, a link property's target, another property's owner. */
    com.dornemex.bos.metadata.entity.EntityObjectInfo getEntity();
    /** Entity name and property names joined by '.', e.g. Order.customer.name. */
    String getFullName();
    /** The same path by display names (aliases). */
    String getFullDisplayName();
}
