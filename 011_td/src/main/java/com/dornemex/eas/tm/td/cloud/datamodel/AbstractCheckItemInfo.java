/*
 * Extends CheckBaseInfo with the settings of a tax check: a risk level, a BigDecimal range, an
 * expected result, a prompt and a check item category. Each is stored under its own key in the
 * store inherited from that parent.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractCheckItemInfo extends CheckBaseInfo implements Serializable 
{
    public AbstractCheckItemInfo()
    {
        this("id");
    }
    protected AbstractCheckItemInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: [BOT]税务校验 's 风险等级 property 
     */
     public RiskLevelEnum getRiskLevel()
    {
        // riskLevel is written as the enum's string value and checkResult as its int value, so
        // each getter and setter pair must keep the same typed accessor. Both setters ignore null.
        return RiskLevelEnum.getEnum(getString("riskLevel"));
    }
    public void setRiskLevel(RiskLevelEnum item)
    {
        if (item != null) {
        setString("riskLevel", item.getValue());
		}
    }
    /**
     * Object: [BOT]税务校验 's 范围 property 
     */
    public java.math.BigDecimal getRange()
    {
        return getBigDecimal("range");
    }
    public void setRange(java.math.BigDecimal item)
    {
        setBigDecimal("range", item);
    }
    /**
     * Object: [BOT]税务校验 's 检查结果 property 
     */
     public CheckResultTypeEnum getCheckResult()
    {
        return CheckResultTypeEnum.getEnum(getInt("checkResult"));
    }
    public void setCheckResult(CheckResultTypeEnum item)
    {
        if (item != null) {
        setInt("checkResult", item.getValue());
		}
    }
    /**
     * Object: [BOT]税务校验 's 提示语 property 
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
     * Object: [BOT]税务校验 's 校验项分类 property 
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo getCheckItemType()
    {
        // The category is cast on read, so any other type stored under "checkItemType" causes
        // ClassCastException. setCheckItemType passes null through to put.
        return (com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo)get("checkItemType");
    }
    public void setCheckItemType(com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo item)
    {
        put("checkItemType", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("9EC2F658");
    }
}
