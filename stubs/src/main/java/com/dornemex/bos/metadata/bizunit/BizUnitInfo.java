// Stand-in for the platform's com.dornemex.bos.metadata.bizunit.BizUnitInfo.
package com.dornemex.bos.metadata.bizunit;

/** A business unit of the metadata: its entity (entityPK) and business type (bizType, e.g. "BaseData"). */
public class BizUnitInfo extends com.dornemex.bos.dao.AbstractBaseObjectValue
{
    public BizType getBizType() { return getString("bizType") == null ? null : new BizType(getString("bizType")); }
    public static class BizType implements java.io.Serializable
    {
        private final String name;
        public BizType(String name) { this.name = name; }
        public String getName() { return name; }
        public String toString() { return name; }
    }
}
