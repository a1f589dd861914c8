/*
 * Records one generated QR code against request bills, as keyed properties on an ObjectBaseInfo.
 * Each record holds a bill number, a bill type enum stored by string value, the bill ids as a
 * single string, a BigDecimal total, the company, a tax number, and the QR key and URL.
 * QrKeyRelationInfo maps the same qrKey to a tax number. getBOSType gives a fixed type code.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractQrGenerateRecordInfo extends com.dornemex.eas.framework.ObjectBaseInfo implements Serializable 
{
    public AbstractQrGenerateRecordInfo()
    {
        this("id");
    }
    protected AbstractQrGenerateRecordInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 二维码生成记录 's 编码 property 
     */
    public String getNumber()
    {
        return getString("number");
    }
    public void setNumber(String item)
    {
        setString("number", item);
    }
    /**
     * Object: 二维码生成记录 's 申请单号 property 
     */
    public String getBillNo()
    {
        return getString("billNo");
    }
    public void setBillNo(String item)
    {
        setString("billNo", item);
    }
    /**
     * Object: 二维码生成记录 's 单据类型 property 
     */
    public com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum getBillType()
    {
        // MakeInvoiceReqBillTypeEnum comes from the tm.im package. Its string value is stored and
        // rebuilt through getEnum on each read.
        return com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum.getEnum(getString("billType"));
    }
    public void setBillType(com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum item)
    {
		// A null bill type is ignored, so this setter cannot clear a stored type.
		if (item != null) {
        setString("billType", item.getValue());
		}
    }
    /**
     * Object: 二维码生成记录 's 单据ID property 
     */
    public String getBillIDs()
    {
        // All bill ids live in one string property. Any splitting or joining of several ids is
        // done by callers, not here.
        return getString("billIDs");
    }
    public void setBillIDs(String item)
    {
        setString("billIDs", item);
    }
    /**
     * Object: 二维码生成记录 's 总金额 property 
     */
    public java.math.BigDecimal getTotalAmount()
    {
        // The total is a BigDecimal, so amounts keep exact decimal digits.
        return getBigDecimal("totalAmount");
    }
    public void setTotalAmount(java.math.BigDecimal item)
    {
        setBigDecimal("totalAmount", item);
    }
    /**
     * Object: 二维码生成记录 's 公司 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        // The cast throws ClassCastException if something other than a CompanyOrgUnitInfo or null
        // was put under company.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Object: 二维码生成记录 's 纳税人识别号 property 
     */
    public String getTaxNumber()
    {
        return getString("taxNumber");
    }
    public void setTaxNumber(String item)
    {
        setString("taxNumber", item);
    }
    /**
     * Object: 二维码生成记录 's 二维码KEY property 
     */
    public String getQrKey()
    {
        return getString("qrKey");
    }
    public void setQrKey(String item)
    {
        setString("qrKey", item);
    }
    /**
     * Object: 二维码生成记录 's 二维码URL property 
     */
    public String getQrUrl()
    {
        // Both key and URL are plain strings, written without validation.
        return getString("qrUrl");
    }
    public void setQrUrl(String item)
    {
        setString("qrUrl", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from this class's fixed code on every call.
        return new BOSObjectType("299C2D2D");
    }
}
