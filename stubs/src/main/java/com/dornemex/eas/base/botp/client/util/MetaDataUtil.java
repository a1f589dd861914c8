// Stand-in for the platform's com.dornemex.eas.base.botp.client.util.MetaDataUtil.
package com.dornemex.eas.base.botp.client.util;

public class MetaDataUtil
{
    /** The name shown for an entity or property: its alias, else its name. */
    public static String getDisplayName(com.dornemex.bos.metadata.entity.EntityObjectInfo entity) { return entity == null ? null : entity.getAlias(); }
    public static String getDisplayName(com.dornemex.bos.metadata.entity.PropertyInfo property)
    {
        if (property == null) return null;
        return property.getAlias() != null && property.getAlias().length() > 0 ? property.getAlias() : property.getName();
    }
}
