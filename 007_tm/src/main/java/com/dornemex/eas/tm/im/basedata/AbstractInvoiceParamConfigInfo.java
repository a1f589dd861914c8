/*
 * Keeps invoicing parameter settings for a company and customer pair as keyed properties on a
 * DataBaseInfo. The settings cover a status, a reverse-calculation flag, the business bill type,
 * how specs and measure units are carried, an over-limit split type and a split quantity
 * precision. Every enum is stored as its string value and rebuilt through its getEnum on read.
 * Enum setters ignore null, so they never clear a stored value. getBOSType returns a fixed type
 * code.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractInvoiceParamConfigInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractInvoiceParamConfigInfo()
    {
        this("id");
    }
    protected AbstractInvoiceParamConfigInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 开票参数配置表 's 公司 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        // The cast throws ClassCastException if something other than a CompanyOrgUnitInfo or null
        // was put under company; customer works the same way.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Object: 开票参数配置表 's 客户 property 
     */
    public com.dornemex.eas.basedata.master.cssp.CustomerInfo getCustomer()
    {
        return (com.dornemex.eas.basedata.master.cssp.CustomerInfo)get("customer");
    }
    public void setCustomer(com.dornemex.eas.basedata.master.cssp.CustomerInfo item)
    {
        put("customer", item);
    }
    /**
     * Object: 开票参数配置表 's 状态 property 
     */
    public com.dornemex.eas.tm.im.basedata.ParamConfigStatusEnum getStatus()
    {
        // Only the string value of ParamConfigStatusEnum is stored, and getEnum rebuilds it on
        // each call.
        return com.dornemex.eas.tm.im.basedata.ParamConfigStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.im.basedata.ParamConfigStatusEnum item)
    {
		// Passing null leaves the previous status unchanged rather than clearing it; the same
		// holds for the bill type, carry type and split type setters.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object: 开票参数配置表 's 是否反算 property 
     */
    public boolean isIsReverseCal()
    {
        return getBoolean("isReverseCal");
    }
    public void setIsReverseCal(boolean item)
    {
        setBoolean("isReverseCal", item);
    }
    /**
     * Object: 开票参数配置表 's 业务单据类型 property 
     */
    public com.dornemex.eas.tm.im.basedata.ParamConfigBizBillTypeEnum getBizBillType()
    {
        // The business bill type is stored by string value; a reader sees whatever enum getEnum
        // maps that string to.
        return com.dornemex.eas.tm.im.basedata.ParamConfigBizBillTypeEnum.getEnum(getString("bizBillType"));
    }
    public void setBizBillType(com.dornemex.eas.tm.im.basedata.ParamConfigBizBillTypeEnum item)
    {
		if (item != null) {
        setString("bizBillType", item.getValue());
		}
    }
    /**
     * Object: 开票参数配置表 's 规格型号带出方式 property 
     */
    public com.dornemex.eas.tm.im.basedata.SpecsCarryTypeEnum getSpecsCarryType()
    {
        // The specs carry type round-trips through its string value like the other enums here.
        return com.dornemex.eas.tm.im.basedata.SpecsCarryTypeEnum.getEnum(getString("specsCarryType"));
    }
    public void setSpecsCarryType(com.dornemex.eas.tm.im.basedata.SpecsCarryTypeEnum item)
    {
		if (item != null) {
        setString("specsCarryType", item.getValue());
		}
    }
    /**
     * Object: 开票参数配置表 's 计量单位带出方式 property 
     */
    public com.dornemex.eas.tm.im.basedata.MeasureUnitCarryTypeEnum getMeasureUnitCarryType()
    {
        // The measure unit carry type sits beside measureUnitField and measureUnitName, which are
        // plain strings stored separately by key.
        return com.dornemex.eas.tm.im.basedata.MeasureUnitCarryTypeEnum.getEnum(getString("measureUnitCarryType"));
    }
    public void setMeasureUnitCarryType(com.dornemex.eas.tm.im.basedata.MeasureUnitCarryTypeEnum item)
    {
		if (item != null) {
        setString("measureUnitCarryType", item.getValue());
		}
    }
    /**
     * Object: 开票参数配置表 's 超限额拆分类型 property 
     */
    public com.dornemex.eas.tm.im.basedata.OverLimitAmtSplitTypeEnum getOverLimitAmtSplitType()
    {
        // The over-limit split type is kept as its enum string value and rebuilt on read.
        return com.dornemex.eas.tm.im.basedata.OverLimitAmtSplitTypeEnum.getEnum(getString("overLimitAmtSplitType"));
    }
    public void setOverLimitAmtSplitType(com.dornemex.eas.tm.im.basedata.OverLimitAmtSplitTypeEnum item)
    {
		if (item != null) {
        setString("overLimitAmtSplitType", item.getValue());
		}
    }
    /**
     * Object: 开票参数配置表 's 拆分时数量保留小数位数 property 
     */
    public int getQuantitySplitPrecision()
    {
        // Stored as a Java int through getInt and setInt, so the value is bounded by int range;
        // the setter itself applies no further range check.
        return getInt("quantitySplitPrecision");
    }
    public void setQuantitySplitPrecision(int item)
    {
        setInt("quantitySplitPrecision", item);
    }
    /**
     * Object: 开票参数配置表 's 备注 property 
     */
    public String getRemark()
    {
        return getString("remark");
    }
    public void setRemark(String item)
    {
        setString("remark", item);
    }
    /**
     * Object: 开票参数配置表 's 是否预置数据 property 
     */
    public boolean isIsPreset()
    {
        // The preset flag is a plain boolean under isPreset, set and read with no other checks in
        // this class.
        return getBoolean("isPreset");
    }
    public void setIsPreset(boolean item)
    {
        setBoolean("isPreset", item);
    }
    /**
     * Object:开票参数配置表's 计量单位所在字段 property 
     */
    public String getMeasureUnitField()
    {
        // This holds a field name as a plain string; nothing here checks that it names a real
        // field.
        return getString("measureUnitField");
    }
    public void setMeasureUnitField(String item)
    {
        setString("measureUnitField", item);
    }
    /**
     * Object:开票参数配置表's 计量单位(名) property 
     */
    public String getMeasureUnitName()
    {
        return getString("measureUnitName");
    }
    public void setMeasureUnitName(String item)
    {
        setString("measureUnitName", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // Each call builds a new BOSObjectType from this class's fixed code.
        return new BOSObjectType("17A595C8");
    }
}
