// Stand-in for the platform's com.dornemex.bos.metadata.bizunit.BizUnitInfo.
package com.dornemex.bos.metadata.bizunit;

/** A business unit of the metadata: its entity (entityPK) and business type (bizType, e.g. "BaseData"). */
public class BizUnitInfo extends com.dornemex.bos.dao.AbstractBaseObjectValue
{
    /** The business unit of an entity: a bill (a CoreBillBase value) or base data (a DataBase value), else none. */
    public static BizUnitInfo of(com.dornemex.bos.metadata.entity.EntityObjectInfo entity)
    {
        BizUnitInfo u = new BizUnitInfo();
        u.put("entityPK", entity.getFullName());
        try {
            Class c = Class.forName(entity.getObjectValueClass(), false, BizUnitInfo.class.getClassLoader());
            u.put("bizType", com.dornemex.eas.framework.DataBaseInfo.class.isAssignableFrom(c) ? "BaseData" : com.dornemex.eas.framework.CoreBillBaseInfo.class.isAssignableFrom(c) ? "Bill" : null);
        } catch (ClassNotFoundException e) { }
        return u;
    }
    public BizType getBizType() { return getString("bizType") == null ? null : new BizType(getString("bizType")); }
    public static class BizType implements java.io.Serializable
    {
        private final String name;
        public BizType(String name) { this.name = name; }
        public String getName() { return name; }
        public String toString() { return name; }
    }
}
