// Stand-in for the platform's com.dornemex.eas.scm.framework.util.SCMMDUtil.
package com.dornemex.eas.scm.framework.util;

public class SCMMDUtil
{
    /** An entry property: one whose value is a collection of entry objects. */
    public static boolean isEntryProperty(com.dornemex.bos.metadata.entity.EntityObjectInfo entity, com.dornemex.bos.metadata.entity.PropertyInfo property)
    {
        Class c = property == null ? null : property.getValueClass();
        return c != null && com.dornemex.bos.dao.IObjectCollection.class.isAssignableFrom(c);
    }
}
