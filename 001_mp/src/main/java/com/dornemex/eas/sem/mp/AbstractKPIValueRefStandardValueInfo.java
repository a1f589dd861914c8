/*
 * Links a computed KPI value to a reference group, carrying a text reference parameter and a
 * numeric reference value, all held by key in the inherited CoreBaseInfo store.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;
import java.math.BigDecimal;

public class AbstractKPIValueRefStandardValueInfo extends CoreBaseInfo implements Serializable
{
    public AbstractKPIValueRefStandardValueInfo()
    {
        this("id");
    }
    protected AbstractKPIValueRefStandardValueInfo(String pkField)
    {
        super(pkField);
    }
    public KPIValueInfo getKPIValue()
    {
        // Uses the upper-case key "KPIValue"; the cast throws ClassCastException if anything other
        // than a KPIValueInfo was put under that key.
        return (KPIValueInfo)get("KPIValue");
    }
    public void setKPIValue(KPIValueInfo item)
    {
        put("KPIValue", item);
    }
    public RefGroupInfo getRefGroup()
    {
        return (RefGroupInfo)get("refGroup");
    }
    public void setRefGroup(RefGroupInfo item)
    {
        put("refGroup", item);
    }
    public String getRefParam()
    {
        return getString("refParam");
    }
    public void setRefParam(String item)
    {
        setString("refParam", item);
    }
    public BigDecimal getRefValue()
    {
        return getBigDecimal("refValue");
    }
    public void setRefValue(BigDecimal item)
    {
        setBigDecimal("refValue", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("BA590DEE");
    }
}
