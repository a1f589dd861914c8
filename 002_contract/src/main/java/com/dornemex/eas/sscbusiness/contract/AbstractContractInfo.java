/*
 * Describes a service contract as keyed properties: its number, a fixed price and a reference
 * price as BigDecimal, a service start and end date, and two organisation references for the
 * shared centre and the providing company. Every accessor goes straight to the inherited property
 * store. Nothing here checks that the start date precedes the end date or that the amounts are
 * set.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 合同
 */
public class AbstractContractInfo extends com.dornemex.eas.framework.ObjectBaseInfo implements Serializable 
{
    public AbstractContractInfo()
    {
        // Sets the key field name to "id" for instances built without one.
        this("id");
    }
    protected AbstractContractInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 编码 编码
     */
    public String getNumber()
    {
        return getString("number");
    }
    /**
     * 编码 编码
     */
    public void setNumber(String item)
    {
        setString("number", item);
    }
    /**
     * 固定价 固定价
     */
    public java.math.BigDecimal getFixAmount()
    {
        return getBigDecimal("fixAmount");
    }
    /**
     * 固定价 固定价
     */
    public void setFixAmount(java.math.BigDecimal item)
    {
        // fixAmount and computeAmount are held independently, and setting one does not derive or
        // adjust the other.
        setBigDecimal("fixAmount", item);
    }
    /**
     * 参考价 参考价
     */
    public java.math.BigDecimal getComputeAmount()
    {
        return getBigDecimal("computeAmount");
    }
    /**
     * 参考价 参考价
     */
    public void setComputeAmount(java.math.BigDecimal item)
    {
        setBigDecimal("computeAmount", item);
    }
    /**
     * 开始服务时间 开始服务时间
     */
    public java.util.Date getStartDate()
    {
        return getDate("startDate");
    }
    /**
     * 开始服务时间 开始服务时间
     */
    public void setStartDate(java.util.Date item)
    {
        setDate("startDate", item);
    }
    /**
     * 结束服务时间 结束服务时间
     */
    public java.util.Date getEndDate()
    {
        return getDate("endDate");
    }
    /**
     * 结束服务时间 结束服务时间
     */
    public void setEndDate(java.util.Date item)
    {
        setDate("endDate", item);
    }
    /**
     * 共享中心 共享中心
     */
    public com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo getScOrg()
    {
        // Organisation references are stored as whole info objects and cast on read, so storing
        // another type under "scOrg" surfaces as a ClassCastException here.
        return (com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo)get("scOrg");
    }
    /**
     * 共享中心 共享中心
     */
    public void setScOrg(com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo item)
    {
        put("scOrg", item);
    }
    /**
     * 服务提供公司 服务提供公司
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    /**
     * 服务提供公司 服务提供公司
     */
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * 获取对象类型
     */
    public BOSObjectType getBOSType()
    {
        // Returns a freshly built type object on every call.
        return new BOSObjectType("3085E22B");
    }
}
