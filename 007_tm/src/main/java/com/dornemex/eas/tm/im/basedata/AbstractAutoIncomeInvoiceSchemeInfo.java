/*
 * Holds the settings of an income-invoice fetch scheme as named properties in the DataBaseInfo
 * store, with each accessor reading or writing one string, boolean, date or enum-code key.
 * Enum-typed properties are kept as their string codes and rebuilt on read through that enum's
 * getEnum. Their setters skip null. The no-argument constructor names "id" as the primary key
 * field, and getBOSType reports a fixed type string.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractAutoIncomeInvoiceSchemeInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractAutoIncomeInvoiceSchemeInfo()
    {
        // Delegates with "id" so both constructors end in the same super call; subclasses may pass
        // a different key field through the protected one.
        this("id");
    }
    protected AbstractAutoIncomeInvoiceSchemeInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 发票进项方案 's 取数搜索栏字段 property 
     */
    public String getDateFiled()
    {
        return getString("dateFiled");
    }
    public void setDateFiled(String item)
    {
        setString("dateFiled", item);
    }
    /**
     * Object: 发票进项方案 's 取数搜索栏字段 property 
     */
    public String getDateFiledAlias()
    {
        return getString("dateFiledAlias");
    }
    public void setDateFiledAlias(String item)
    {
        setString("dateFiledAlias", item);
    }
    /**
     * Object: 发票进项方案 's 取数日期范围 property 
     */
    public AutoSchemeDateRangeEnum getDateRange()
    {
        // Only the enum's code is stored under "dateRange", so the value read back is the
        // AutoSchemeDateRangeEnum constant whose code matches the stored string.
        return AutoSchemeDateRangeEnum.getEnum(getString("dateRange"));
    }
    public void setDateRange(AutoSchemeDateRangeEnum item)
    {
		// A null item writes nothing, so any earlier dateRange code stays in place and cannot be
		// cleared through this setter.
		if (item != null) {
        setString("dateRange", item.getValue());
		}
    }
    /**
     * Object: 发票进项方案 's 高级设置 property 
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
     * Object: 发票进项方案 's 发票代码 property 
     */
    public String getInvoiceCode()
    {
        return getString("invoiceCode");
    }
    public void setInvoiceCode(String item)
    {
        setString("invoiceCode", item);
    }
    /**
     * Object: 发票进项方案 's 发票号码 property 
     */
    public String getInvoiceNo()
    {
        return getString("invoiceNo");
    }
    public void setInvoiceNo(String item)
    {
        setString("invoiceNo", item);
    }
    /**
     * Object: 发票进项方案 's 业务处理状态 property 
     */
    public String getInvoiceStatus()
    {
        return getString("invoiceStatus");
    }
    public void setInvoiceStatus(String item)
    {
        setString("invoiceStatus", item);
    }
    /**
     * Object: 发票进项方案 's 验证状态 property 
     */
    public String getCheckStatus()
    {
        return getString("checkStatus");
    }
    public void setCheckStatus(String item)
    {
        setString("checkStatus", item);
    }
    /**
     * Object:发票进项方案's 是否默认方案 property 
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
     * Object:发票进项方案's 单据状态 property 
     */
    public AutoSchemeStatusEnum getStatus()
    {
        // Rebuilt from the string stored under "status" by AutoSchemeStatusEnum.getEnum, in the
        // same way as getDateRange.
        return AutoSchemeStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(AutoSchemeStatusEnum item)
    {
		// As with dateRange, null is ignored and the previous status code is kept.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object:发票进项方案's 业务流程类型 property 
     */
    public AutoIncomeInvoiceOpTypeEnum getOpType()
    {
        return AutoIncomeInvoiceOpTypeEnum.getEnum(getString("opType"));
    }
    public void setOpType(AutoIncomeInvoiceOpTypeEnum item)
    {
		// A null op type is skipped, leaving the stored "opType" code unchanged.
		if (item != null) {
        setString("opType", item.getValue());
		}
    }
    /**
     * Boolean kept under the key "isFromWEB"; the key must match exactly, including case, for a
     * value written by the setter to be read back.
     */
    public boolean isIsFromWEB()
    {
        return getBoolean("isFromWEB");
    }
    public void setIsFromWEB(boolean item)
    {
        setBoolean("isFromWEB", item);
    }
    /**
     * Object: 发票进项方案 's 来往供应商 property 
     */
    public String getCurrAcctSupplierID()
    {
        return getString("currAcctSupplierID");
    }
    public void setCurrAcctSupplierID(String item)
    {
        setString("currAcctSupplierID", item);
    }
    /**
     * Object: 发票进项方案 's 发票类型 property 
     */
    public String getInvoiceType()
    {
        // The invoice type is a plain string here; its display text is kept separately under
        // invoiceTypeName, and nothing in this class keeps the two in step.
        return getString("invoiceType");
    }
    public void setInvoiceType(String item)
    {
        setString("invoiceType", item);
    }
    /**
     * Object: 发票进项方案 's 开始时间 property 
     */
    public java.util.Date getStartDate()
    {
        // Start and end dates are independent keys; nothing here checks that startDate comes
        // before endDate.
        return getDate("startDate");
    }
    public void setStartDate(java.util.Date item)
    {
        setDate("startDate", item);
    }
    /**
     * Object: 发票进项方案 's 结束时间 property 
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
     * Object: 发票进项方案 's 发票类型名称 property 
     */
    public String getInvoiceTypeName()
    {
        return getString("invoiceTypeName");
    }
    public void setInvoiceTypeName(String item)
    {
        setString("invoiceTypeName", item);
    }
    /**
     * Object: 发票进项方案 's 业务处理状态名称 property 
     */
    public String getInvoiceStatusName()
    {
        // Paired with invoiceStatus in the same way that invoiceTypeName pairs with invoiceType;
        // the two are set separately.
        return getString("invoiceStatusName");
    }
    public void setInvoiceStatusName(String item)
    {
        setString("invoiceStatusName", item);
    }
    /**
     * Object: 发票进项方案 's 验证状态名称 property 
     */
    public String getCheckStatusName()
    {
        // Display text for checkStatus, also set separately from the status code it describes.
        return getString("checkStatusName");
    }
    public void setCheckStatusName(String item)
    {
        setString("checkStatusName", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from a constant string on every call, so two results are
        // never the same object, though they carry the same type string.
        return new BOSObjectType("33FF8C94");
    }
}
