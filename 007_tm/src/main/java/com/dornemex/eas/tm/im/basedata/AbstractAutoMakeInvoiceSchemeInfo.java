/*
 * Stores an automatic invoicing scheme: its source bill, status, default flag, company, date
 * filter, advanced config, source and target grouping rules, and the kind of bill to produce.
 * Scalar values go in as strings or booleans and enum values as their codes. Related info objects,
 * namely the source bill and the two grouping rules, are put whole under their keys and cast back
 * to their types on read.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractAutoMakeInvoiceSchemeInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractAutoMakeInvoiceSchemeInfo()
    {
        this("id");
    }
    protected AbstractAutoMakeInvoiceSchemeInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 自动开票方案 's 数据源单据 property 
     */
    public com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceBillInfo getDataSourceBill()
    {
        // Cast back on read: another type stored under "dataSourceBill" throws ClassCastException,
        // while a null stored value passes through the cast unchanged.
        return (com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceBillInfo)get("dataSourceBill");
    }
    public void setDataSourceBill(com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceBillInfo item)
    {
        // Unlike the enum setters, this passes null on to put rather than skipping it.
        put("dataSourceBill", item);
    }
    /**
     * Object:自动开票方案's 单据状态 property 
     */
    public AutoSchemeStatusEnum getStatus()
    {
        return AutoSchemeStatusEnum.getEnum(getString("status"));
    }
    /**
     * A null status is skipped, so the stored code stays as it was.
     */
    public void setStatus(AutoSchemeStatusEnum item)
    {
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object:自动开票方案's 是否默认方案 property 
     */
    public boolean isIsDefault()
    {
        return getBoolean("isDefault");
    }
    public void setIsDefault(boolean item)
    {
        setBoolean("isDefault", item);
    }
    /**
     * Object: 自动开票方案 's 财务组织 property 
     */
    public String getCompany()
    {
        // Company is a plain string here, not an organisation info object. The separate companyId
        // key below is not linked to it by any code in this class.
        return getString("company");
    }
    public void setCompany(String item)
    {
        setString("company", item);
    }
    /**
     * Object: 自动开票方案 's 取数搜索栏字段 property 
     */
    public String getDateFiled()
    {
        // The key is spelled "dateFiled", while the alias property below uses "dateFieldAlias";
        // each key string must be used exactly as written.
        return getString("dateFiled");
    }
    public void setDateFiled(String item)
    {
        setString("dateFiled", item);
    }
    /**
     * Object: 自动开票方案 's 取数日期范围 property 
     */
    public AutoSchemeDateRangeEnum getDateRange()
    {
        return AutoSchemeDateRangeEnum.getEnum(getString("dateRange"));
    }
    public void setDateRange(AutoSchemeDateRangeEnum item)
    {
		if (item != null) {
        setString("dateRange", item.getValue());
		}
    }
    /**
     * Object: 自动开票方案 's 高级设置 property 
     */
    public String getDefineConfig()
    {
        return getString("defineConfig");
    }
    public void setDefineConfig(String item)
    {
        setString("defineConfig", item);
    }
    /**
     * Object: 自动开票方案 's 源单归集规则 property 
     */
    public com.dornemex.eas.tm.im.CombinRuleSettingInfo getSrcCombinRule()
    {
        // The source and destination rules share the type CombinRuleSettingInfo but live under
        // separate keys, so setting one leaves the other untouched.
        return (com.dornemex.eas.tm.im.CombinRuleSettingInfo)get("srcCombinRule");
    }
    public void setSrcCombinRule(com.dornemex.eas.tm.im.CombinRuleSettingInfo item)
    {
        put("srcCombinRule", item);
    }
    /**
     * Object: 自动开票方案 's 目标单据归集规则 property 
     */
    public com.dornemex.eas.tm.im.CombinRuleSettingInfo getDestCombinRule()
    {
        return (com.dornemex.eas.tm.im.CombinRuleSettingInfo)get("destCombinRule");
    }
    public void setDestCombinRule(com.dornemex.eas.tm.im.CombinRuleSettingInfo item)
    {
        put("destCombinRule", item);
    }
    /**
     * Object: 自动开票方案 's 生成的单据类型 property 
     */
    public DestMakeInvoiceTypeEnum getDestInvoiceType()
    {
        return DestMakeInvoiceTypeEnum.getEnum(getString("destInvoiceType"));
    }
    public void setDestInvoiceType(DestMakeInvoiceTypeEnum item)
    {
		// A null destination type is skipped, keeping the previous "destInvoiceType" code.
		if (item != null) {
        setString("destInvoiceType", item.getValue());
		}
    }
    /**
     * Object: 自动开票方案 's 财务组织 property 
     */
    public String getCompanyId()
    {
        return getString("companyId");
    }
    public void setCompanyId(String item)
    {
        setString("companyId", item);
    }
    /**
     * Object: 自动开票方案 's 取数搜索栏字段 property 
     */
    public String getDateFieldAlias()
    {
        return getString("dateFieldAlias");
    }
    public void setDateFieldAlias(String item)
    {
        setString("dateFieldAlias", item);
    }
    /**
     * Boolean under "isFromWEB", the same key name that the income-invoice scheme uses.
     */
    public boolean isIsFromWEB()
    {
        return getBoolean("isFromWEB");
    }
    public void setIsFromWEB(boolean item)
    {
        setBoolean("isFromWEB", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a fresh BOSObjectType built from this class's constant type string on every
        // call.
        return new BOSObjectType("FB49A72F");
    }
}
