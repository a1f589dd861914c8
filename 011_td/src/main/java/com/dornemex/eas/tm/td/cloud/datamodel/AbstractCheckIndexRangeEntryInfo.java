/*
 * Describes one range row under an index check: a BigDecimal range, prompt text and a risk level.
 * These are stored as named keys in the inherited CoreBillEntryBaseInfo store, and "parent" links
 * the row back to the owning CheckIndexInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractCheckIndexRangeEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractCheckIndexRangeEntryInfo()
    {
        this("id");
    }
    protected AbstractCheckIndexRangeEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: [BOT]指标校验范围 's 分录 property 
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo getParent()
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: [BOT]指标校验范围 's 范围 property 
     */
    public java.math.BigDecimal getRange()
    {
        // range is held as a BigDecimal instead of a double, so this class does not pass decimal
        // thresholds through binary floating point.
        return getBigDecimal("range");
    }
    public void setRange(java.math.BigDecimal item)
    {
        setBigDecimal("range", item);
    }
    /**
     * Object: [BOT]指标校验范围 's 低于范围提示语 property 
     */
    public String getPrompt()
    {
        return getString("prompt");
    }
    public void setPrompt(String item)
    {
        setString("prompt", item);
    }
    /**
     * Object: [BOT]指标校验范围 's 风险等级 property 
     */
     public RiskLevelEnum getRiskLevel()
    {
        // The risk level is stored as the enum's string value, and a null passed to the setter is
        // ignored.
        return RiskLevelEnum.getEnum(getString("riskLevel"));
    }
    public void setRiskLevel(RiskLevelEnum item)
    {
        if (item != null) {
        setString("riskLevel", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("AB19FB42");
    }
}
