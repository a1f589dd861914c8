/*
 * Describes one check row of a three-table check bill, kept as named values in the inherited
 * CoreBillEntryBaseInfo store. The "parent" key links the row back to its CheckAccountInfo header,
 * which keeps its rows in an "entry" collection. setParent only writes this row's key and does not
 * add the row to that collection. Each row carries its formula as three strings (formula, mask and
 * alias) next to the result, the risk level and the prompt text.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractCheckAccountEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractCheckAccountEntryInfo()
    {
        this("id");
    }
    protected AbstractCheckAccountEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: [BOT]三表核对条目 's 分录 property 
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo getParent()
    {
        // The cast throws ClassCastException if anything other than a CheckAccountInfo was stored
        // under "parent". Unlike the enum setters, setParent passes null straight to put.
        return (com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: [BOT]三表核对条目 's 校验公式 property 
     */
    public String getCheckFormula()
    {
        return getString("checkFormula");
    }
    public void setCheckFormula(String item)
    {
        setString("checkFormula", item);
    }
    /**
     * Object: [BOT]三表核对条目 's 校验公式mask property 
     */
    public String getCheckFormulaMask()
    {
        return getString("checkFormulaMask");
    }
    public void setCheckFormulaMask(String item)
    {
        setString("checkFormulaMask", item);
    }
    /**
     * Object: [BOT]三表核对条目 's 校验公式别名 property 
     */
    public String getCheckFormulaAlias()
    {
        return getString("checkFormulaAlias");
    }
    public void setCheckFormulaAlias(String item)
    {
        setString("checkFormulaAlias", item);
    }
    /**
     * Object: [BOT]三表核对条目 's 检查结果 property 
     */
     public CheckResultTypeEnum getCheckResult()
    {
        // checkResult is stored as an int but riskLevel as a string. Given null, either setter
        // does nothing, so the previous value stays.
        return CheckResultTypeEnum.getEnum(getInt("checkResult"));
    }
    public void setCheckResult(CheckResultTypeEnum item)
    {
        if (item != null) {
        setInt("checkResult", item.getValue());
		}
    }
    /**
     * Object: [BOT]三表核对条目 's 风险等级 property 
     */
     public RiskLevelEnum getRiskLevel()
    {
        return RiskLevelEnum.getEnum(getString("riskLevel"));
    }
    public void setRiskLevel(RiskLevelEnum item)
    {
        if (item != null) {
        setString("riskLevel", item.getValue());
		}
    }
    /**
     * Object: [BOT]三表核对条目 's 提示语 property 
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
     * Object: [BOT]三表核对条目 's 备注 property 
     */
    public String getDescription()
    {
        return getString("description");
    }
    public void setDescription(String item)
    {
        setString("description", item);
    }
    public BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built from a fixed type code on every call.
        return new BOSObjectType("94F5488A");
    }
}
