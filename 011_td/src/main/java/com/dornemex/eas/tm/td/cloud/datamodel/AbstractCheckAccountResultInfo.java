/*
 * Records the outcome of one check for a company and a period, stored as named values in the
 * inherited ObjectBaseInfo store. It points to the check bill (checkAcct) and the check row
 * (checkAcctEntry) it concerns, to the declaration report, and to the tax type, check item
 * category and account configuration involved. It also holds its own formula, alias, detail,
 * prompt and risk level as plain values. A handling step is recorded through the handler user, the
 * handling time and a handling note.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.ObjectBaseInfo;

import java.io.Serializable;

public class AbstractCheckAccountResultInfo extends ObjectBaseInfo implements Serializable 
{
    public AbstractCheckAccountResultInfo()
    {
        this("id");
    }
    protected AbstractCheckAccountResultInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: [BOT]三表核对结果 's 公司 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        // References such as company, taxType and period are stored as the object given. Reading
        // one casts it back, so storing an object of another type under these keys makes the
        // getter throw ClassCastException.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 税种 property 
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxType()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxType");
    }
    public void setTaxType(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxType", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 校验项分类 property 
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo getCheckItemType()
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo)get("checkItemType");
    }
    public void setCheckItemType(com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo item)
    {
        put("checkItemType", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 会计期间 property 
     */
    public com.dornemex.eas.basedata.assistant.PeriodInfo getPeriod()
    {
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("period");
    }
    public void setPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("period", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 年 property 
     */
    public int getYear()
    {
        // year and month are separate ints that sit beside the period reference and the start and
        // end dates. Nothing in this class derives one from the others, so changing one does not
        // update the rest.
        return getInt("year");
    }
    public void setYear(int item)
    {
        setInt("year", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 月 property 
     */
    public int getMonth()
    {
        return getInt("month");
    }
    public void setMonth(int item)
    {
        setInt("month", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 开始日期 property 
     */
    public java.util.Date getStartDate()
    {
        return getDate("startDate");
    }
    public void setStartDate(java.util.Date item)
    {
        // startDate and endDate go through setDate, whereas handlerTime below uses setTimestamp
        // and keeps the java.sql.Timestamp type.
        setDate("startDate", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 结束日期 property 
     */
    public java.util.Date getEndDate()
    {
        return getDate("endDate");
    }
    public void setEndDate(java.util.Date item)
    {
        setDate("endDate", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 申报表 property 
     */
    public com.dornemex.eas.tm.td.TaxDraftRecordInfo getReport()
    {
        // report is a TaxDraftRecordInfo reference. Like the other object setters, setReport
        // passes null to put instead of ignoring it.
        return (com.dornemex.eas.tm.td.TaxDraftRecordInfo)get("report");
    }
    public void setReport(com.dornemex.eas.tm.td.TaxDraftRecordInfo item)
    {
        put("report", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 三表自定义 property 
     */
    public com.dornemex.eas.tm.td.basedata.AccountConfigInfo getAccount()
    {
        return (com.dornemex.eas.tm.td.basedata.AccountConfigInfo)get("account");
    }
    public void setAccount(com.dornemex.eas.tm.td.basedata.AccountConfigInfo item)
    {
        put("account", item);
    }
    /**
     * Object: [BOT]三表核对结果 's sheet名称 property 
     */
    public String getSheetName()
    {
        return getString("sheetName");
    }
    public void setSheetName(String item)
    {
        setString("sheetName", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 校验单 property 
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo getCheckAcct()
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo)get("checkAcct");
    }
    public void setCheckAcct(com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo item)
    {
        put("checkAcct", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 校验项 property 
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountEntryInfo getCheckAcctEntry()
    {
        // Setting checkAcctEntry writes only that key. checkFormula, checkFormulaAlias, prompt and
        // riskLevel on this result are separate keys, and this class does not fill them from the
        // entry.
        return (com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountEntryInfo)get("checkAcctEntry");
    }
    public void setCheckAcctEntry(com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountEntryInfo item)
    {
        put("checkAcctEntry", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 校验公式 property 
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
     * Object: [BOT]三表核对结果 's 校验公式别名 property 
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
     * Object: [BOT]三表核对结果 's 校验明细 property 
     */
    public String getCheckDetail()
    {
        return getString("checkDetail");
    }
    public void setCheckDetail(String item)
    {
        setString("checkDetail", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 状态 property 
     */
     public CheckResultStateEnum getState()
    {
        // The result state uses CheckResultStateEnum stored as an int, which is a different enum
        // from the CheckResultTypeEnum on check rows. A null passed to this setter or to the risk
        // level setter is ignored, and the stored value is kept.
        return CheckResultStateEnum.getEnum(getInt("state"));
    }
    public void setState(CheckResultStateEnum item)
    {
        if (item != null) {
        setInt("state", item.getValue());
		}
    }
    /**
     * Object: [BOT]三表核对结果 's 风险等级 property 
     */
     public RiskLevelEnum getRiskLevel()
    {
        // riskLevel is stored as the enum's string value, unlike state, which is stored as an int.
        return RiskLevelEnum.getEnum(getString("riskLevel"));
    }
    public void setRiskLevel(RiskLevelEnum item)
    {
        if (item != null) {
        setString("riskLevel", item.getValue());
		}
    }
    /**
     * Object: [BOT]三表核对结果 's 提示语 property 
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
     * Object: [BOT]三表核对结果 's 备注 property 
     */
    public String getDescription()
    {
        return getString("description");
    }
    public void setDescription(String item)
    {
        setString("description", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 处理人 property 
     */
    public com.dornemex.eas.base.permission.UserInfo getHandler()
    {
        // handler, handlerTime and handlerPrompt are independent keys. Setting one does not stamp
        // the others, so each must be set on its own.
        return (com.dornemex.eas.base.permission.UserInfo)get("handler");
    }
    public void setHandler(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("handler", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 处理时间 property 
     */
    public java.sql.Timestamp getHandlerTime()
    {
        return getTimestamp("handlerTime");
    }
    public void setHandlerTime(java.sql.Timestamp item)
    {
        setTimestamp("handlerTime", item);
    }
    /**
     * Object: [BOT]三表核对结果 's 处理说明 property 
     */
    public String getHandlerPrompt()
    {
        return getString("handlerPrompt");
    }
    public void setHandlerPrompt(String item)
    {
        setString("handlerPrompt", item);
    }
    public BOSObjectType getBOSType()
    {
        // Each call returns a new BOSObjectType built from this entity's fixed type code.
        return new BOSObjectType("1F638B05");
    }
}
