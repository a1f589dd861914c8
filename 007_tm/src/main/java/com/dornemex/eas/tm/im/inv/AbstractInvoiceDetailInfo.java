/*
 * Holds one issued invoice as a keyed record with no entry collection. It covers the invoice code,
 * number, type and date, the own company and seller tax number, and the paying customer both as a
 * customer reference and as a name and tax number. It also holds the plate and extension the
 * invoice was issued on, the source system, the amounts, and the void, red-letter, comparison and
 * sync flags. Enum fields are stored by their string values and object links by reference. Each
 * accessor maps one field name to one value, so no field is derived from another.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

/**
 * 发票管理 - 发票明细信息
 *
 */
public class AbstractInvoiceDetailInfo extends CoreBillBaseInfo implements Serializable 
{
    //构造函数
    public AbstractInvoiceDetailInfo()
    {
        // Delegates with "id" as the primary-key field name.
        this("id");
    }
    //构造函数
    protected AbstractInvoiceDetailInfo(String pkField)
    {
        // Unlike the task and form headers, no entry collection is put here.
        super(pkField);
    }
    /**
     * 获取发票代码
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
     * 获取发票号码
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
     * 获取票种
     */
    public com.dornemex.eas.tm.im.inv.OutputInvoiceType getInvoiceType()
    {
        return com.dornemex.eas.tm.im.inv.OutputInvoiceType.getEnum(getString("invoiceType"));
    }
    /**
     * 设置票种
     */
    public void setInvoiceType(com.dornemex.eas.tm.im.inv.OutputInvoiceType item)
    {
		// A null type is not written, so the previous type stays.
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    /**
     * 获取本方公司
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * 获取销货单位税号
     */
    public String getSalerTaxNo()
    {
        return getString("salerTaxNo");
    }
    public void setSalerTaxNo(String item)
    {
        setString("salerTaxNo", item);
    }
    /**
     * 获取付款方
     */
    public com.dornemex.eas.basedata.master.cssp.CustomerInfo getCurrAcctCustomer()
    {
        // The payer is kept both as this customer reference and as the separate receiveCompany and
        // buyerTaxNo strings; setting the customer does not update the strings.
        return (com.dornemex.eas.basedata.master.cssp.CustomerInfo)get("currAcctCustomer");
    }
    public void setCurrAcctCustomer(com.dornemex.eas.basedata.master.cssp.CustomerInfo item)
    {
        put("currAcctCustomer", item);
    }
    /**
     * 获取付款方名称
     */
    public String getReceiveCompany()
    {
        return getString("receiveCompany");
    }
    public void setReceiveCompany(String item)
    {
        setString("receiveCompany", item);
    }
    /**
     * 获取付款方税号
     */
    public String getBuyerTaxNo()
    {
        return getString("buyerTaxNo");
    }
    public void setBuyerTaxNo(String item)
    {
        setString("buyerTaxNo", item);
    }
    /**
     * 获取发票状态
     */
    public com.dornemex.eas.tm.im.inv.InvoiceDetailStatus getStatus()
    {
        return com.dornemex.eas.tm.im.inv.InvoiceDetailStatus.getEnum(getString("status"));
    }
    /**
     * 设置发票状态
     */
    public void setStatus(com.dornemex.eas.tm.im.inv.InvoiceDetailStatus item)
    {
		// A null status is ignored and the stored status is kept.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * 获取税盘编码
     */
    public String getPlateNo()
    {
        // The plate is identified here by its code string, not by a tax plate reference as in the
        // check records.
        return getString("plateNo");
    }
    public void setPlateNo(String item)
    {
        setString("plateNo", item);
    }
    /**
     * 获取分机号
     */
    public String getExtensionNo()
    {
        return getString("extensionNo");
    }
    public void setExtensionNo(String item)
    {
        setString("extensionNo", item);
    }
    /**
     * 获取开票日期
     */
    public java.util.Date getInvoiceDate()
    {
        return getDate("invoiceDate");
    }
    public void setInvoiceDate(java.util.Date item)
    {
        setDate("invoiceDate", item);
    }
    /**
     * 获取来源系统
     */
    public com.dornemex.eas.tm.im.InvoiceSrcSystem getSrcSystem()
    {
        return com.dornemex.eas.tm.im.InvoiceSrcSystem.getEnum(getString("srcSystem"));
    }
    /**
     * 设置来源系统
     */
    public void setSrcSystem(com.dornemex.eas.tm.im.InvoiceSrcSystem item)
    {
		// Null leaves the previously stored source system in place.
		if (item != null) {
        setString("srcSystem", item.getValue());
		}
    }
    /**
     * 获取金额
     */
    public java.math.BigDecimal getTotalAmount()
    {
        // Amount, tax and total are three independent decimals and nothing here checks that amount
        // plus tax equals the total, so storing 100 and 13 does not produce 113 in totalPriceTax;
        // it keeps whatever total was set.
        return getBigDecimal("totalAmount");
    }
    public void setTotalAmount(java.math.BigDecimal item)
    {
        setBigDecimal("totalAmount", item);
    }
    /**
     * 获取税额
     */
    public java.math.BigDecimal getTotalTax()
    {
        return getBigDecimal("totalTax");
    }
    public void setTotalTax(java.math.BigDecimal item)
    {
        setBigDecimal("totalTax", item);
    }
    /**
     * 获取价税合计
     */
    public java.math.BigDecimal getTotalPriceTax()
    {
        return getBigDecimal("totalPriceTax");
    }
    public void setTotalPriceTax(java.math.BigDecimal item)
    {
        setBigDecimal("totalPriceTax", item);
    }
    /**
     * 获取是否作废
     */
    public boolean isIsDelete()
    {
        // Voiding is recorded by this flag, with deleteUser as a plain string and deleteDate as a
        // date. The blank-void flag is stored separately, and setting one flag does not change the
        // other.
        return getBoolean("isDelete");
    }
    public void setIsDelete(boolean item)
    {
        setBoolean("isDelete", item);
    }
    /**
     * 获取作废人
     */
    public String getDeleteUser()
    {
        return getString("deleteUser");
    }
    public void setDeleteUser(String item)
    {
        setString("deleteUser", item);
    }
    /**
     * 获取作废日期
     */
    public java.util.Date getDeleteDate()
    {
        return getDate("deleteDate");
    }
    public void setDeleteDate(java.util.Date item)
    {
        setDate("deleteDate", item);
    }
    /**
     * 获取是否红字发票
     */
    public boolean isIsRed()
    {
        // The red-letter flag is stored as given; nothing here changes the sign of the amounts
        // when it is set.
        return getBoolean("isRed");
    }
    public void setIsRed(boolean item)
    {
        setBoolean("isRed", item);
    }
    /**
     * 获取开票人
     */
    public String getDrawer()
    {
        return getString("drawer");
    }
    public void setDrawer(String item)
    {
        setString("drawer", item);
    }
    /**
     * 获取是否已经比对
     */
    public boolean isIsCompared()
    {
        // isCompared and compareStatus are separate fields, so setting the status does not set
        // this flag.
        return getBoolean("isCompared");
    }
    public void setIsCompared(boolean item)
    {
        setBoolean("isCompared", item);
    }
    /**
     * 获取比对状态
     */
    public com.dornemex.eas.tm.im.inv.InvoiceDetailCompareStatus getCompareStatus()
    {
        return com.dornemex.eas.tm.im.inv.InvoiceDetailCompareStatus.getEnum(getString("compareStatus"));
    }
    /**
     * 设置比对状态
     */
    public void setCompareStatus(com.dornemex.eas.tm.im.inv.InvoiceDetailCompareStatus item)
    {
		// A null compare status is skipped, keeping the earlier value.
		if (item != null) {
        setString("compareStatus", item.getValue());
		}
    }
    /**
     * 获取比对备注
     */
    public String getCompareRemark()
    {
        return getString("compareRemark");
    }
    public void setCompareRemark(String item)
    {
        setString("compareRemark", item);
    }
    /**
     * 获取比对人员
     */
    public com.dornemex.eas.base.permission.UserInfo getCompareUser()
    {
        // The comparing user is a user reference, while the drawer and deleteUser fields are plain
        // strings.
        return (com.dornemex.eas.base.permission.UserInfo)get("compareUser");
    }
    public void setCompareUser(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("compareUser", item);
    }
    /**
     * 获取比对时间
     */
    public java.util.Date getCompareDate()
    {
        return getDate("compareDate");
    }
    public void setCompareDate(java.util.Date item)
    {
        setDate("compareDate", item);
    }
    /**
     * 获取是否空白作废
     */
    public boolean isIsBlankDelete()
    {
        return getBoolean("isBlankDelete");
    }
    public void setIsBlankDelete(boolean item)
    {
        setBoolean("isBlankDelete", item);
    }
    /**
     * 获取是否同步税控平台
     */
    public boolean isIsTaxPlateSync()
    {
        return getBoolean("isTaxPlateSync");
    }
    public void setIsTaxPlateSync(boolean item)
    {
        setBoolean("isTaxPlateSync", item);
    }
    /**
     * 获取boID
     */
    @Override
    public BOSObjectType getBOSType()
    {
        // A new type object is built per call from this class's fixed id string.
        return new BOSObjectType("16D3C61A");
    }
}
