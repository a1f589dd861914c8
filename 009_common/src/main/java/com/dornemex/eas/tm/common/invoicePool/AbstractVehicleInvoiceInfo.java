/*
 * Describes a motor vehicle sales invoice on top of CheckInvoiceBaseInfo: buyer and seller
 * identity, vehicle and certificate details, tax rate and amounts, tax authority data, issuer, and
 * status and authentication tracking. Each property is a get/set pair over inherited keyed
 * accessors that share one string key. Enum fields are stored as their string value and rebuilt
 * through getEnum. Unlike the toll invoice it has no entry collection, so all amounts sit on the
 * header itself.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.math.BigDecimal;

public class AbstractVehicleInvoiceInfo extends CheckInvoiceBaseInfo implements Serializable 
{
    /**
     * Delegates with "id" as the primary-key field name.
     */
    public AbstractVehicleInvoiceInfo()
    {
        this("id");
    }
    protected AbstractVehicleInvoiceInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:机动车销售统一发票's 红蓝字 property 
     */
    public boolean isType()
    {
        // Stored as a primitive boolean under "type"; this class gives no meaning to true or
        // false.
        return getBoolean("type");
    }
    public void setType(boolean item)
    {
        setBoolean("type", item);
    }
    /**
     * Object:机动车销售统一发票's 原发票代码 property 
     */
    public String getOriginalInvoiceCode()
    {
        // The original code and number are plain strings, not a link to another invoice object.
        return getString("originalInvoiceCode");
    }
    public void setOriginalInvoiceCode(String item)
    {
        setString("originalInvoiceCode", item);
    }
    /**
     * Object:机动车销售统一发票's 原发票号码 property 
     */
    public String getOriginalInvoiceNo()
    {
        return getString("originalInvoiceNo");
    }
    public void setOriginalInvoiceNo(String item)
    {
        setString("originalInvoiceNo", item);
    }
    /**
     * Object:机动车销售统一发票's 机器编号 property 
     */
    public String getMachineNo()
    {
        return getString("machineNo");
    }
    public void setMachineNo(String item)
    {
        setString("machineNo", item);
    }
    /**
     * Object:机动车销售统一发票's 买受人 property 
     */
    public String getBuyerName()
    {
        return getString("buyerName");
    }
    public void setBuyerName(String item)
    {
        setString("buyerName", item);
    }
    /**
     * Object:机动车销售统一发票's 身份证号 property 
     */
    public String getBuyerCardno()
    {
        // Stored as given; no format or checksum check is made on the identity number here.
        return getString("buyerCardno");
    }
    public void setBuyerCardno(String item)
    {
        setString("buyerCardno", item);
    }
    /**
     * Object:机动车销售统一发票's 购方纳税识别号 property 
     */
    public String getBuyerTaxNo()
    {
        // The buyer has both an identity number field and a tax number field, and either can be
        // filled without the other.
        return getString("buyerTaxNo");
    }
    public void setBuyerTaxNo(String item)
    {
        setString("buyerTaxNo", item);
    }
    /**
     * Object:机动车销售统一发票's 销售单位名称 property 
     */
    public String getSalerName()
    {
        return getString("salerName");
    }
    public void setSalerName(String item)
    {
        setString("salerName", item);
    }
    /**
     * Object:机动车销售统一发票's 销售方纳税识别号 property 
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
     * Object:机动车销售统一发票's 账号 property 
     */
    public String getSalerAccount()
    {
        // salerAccount is a separate key from salerBankName, so the bank and the account are set
        // one at a time.
        return getString("salerAccount");
    }
    public void setSalerAccount(String item)
    {
        setString("salerAccount", item);
    }
    /**
     * Object:机动车销售统一发票's 卖方电话 property 
     */
    public String getSalerPhone()
    {
        // Seller phone, address and bank name are separate strings here, whereas the toll invoice
        // combines address and phone into one field.
        return getString("salerPhone");
    }
    public void setSalerPhone(String item)
    {
        setString("salerPhone", item);
    }
    /**
     * Object:机动车销售统一发票's 卖方地址 property 
     */
    public String getSalerAddress()
    {
        return getString("salerAddress");
    }
    public void setSalerAddress(String item)
    {
        setString("salerAddress", item);
    }
    /**
     * Object:机动车销售统一发票's 卖方开户银行 property 
     */
    public String getSalerBankName()
    {
        return getString("salerBankName");
    }
    public void setSalerBankName(String item)
    {
        setString("salerBankName", item);
    }
    /**
     * Object:机动车销售统一发票's 车辆类型 property 
     */
    public String getVehicleType()
    {
        // Vehicle type and brand model are free text rather than references to other records.
        return getString("vehicleType");
    }
    public void setVehicleType(String item)
    {
        setString("vehicleType", item);
    }
    /**
     * Object:机动车销售统一发票's 厂牌型号 property 
     */
    public String getBrandModel()
    {
        return getString("brandModel");
    }
    public void setBrandModel(String item)
    {
        setString("brandModel", item);
    }
    /**
     * Object:机动车销售统一发票's 产地 property 
     */
    public String getProducingArea()
    {
        return getString("producingArea");
    }
    public void setProducingArea(String item)
    {
        setString("producingArea", item);
    }
    /**
     * Object:机动车销售统一发票's 合格证号 property 
     */
    public String getCertificateNum()
    {
        return getString("certificateNum");
    }
    public void setCertificateNum(String item)
    {
        setString("certificateNum", item);
    }
    /**
     * Object:机动车销售统一发票's 进口证明书号 property 
     */
    public String getImportCertificate()
    {
        // Certificate, import, inspection, engine and identification numbers are each separate
        // strings, with no cross-check between them.
        return getString("importCertificate");
    }
    public void setImportCertificate(String item)
    {
        setString("importCertificate", item);
    }
    /**
     * Object:机动车销售统一发票's 商检单号 property 
     */
    public String getCommodityInspectionNum()
    {
        return getString("commodityInspectionNum");
    }
    public void setCommodityInspectionNum(String item)
    {
        setString("commodityInspectionNum", item);
    }
    /**
     * Object:机动车销售统一发票's 发动机号码 property 
     */
    public String getEngineNum()
    {
        return getString("engineNum");
    }
    public void setEngineNum(String item)
    {
        setString("engineNum", item);
    }
    /**
     * Object:机动车销售统一发票's 车辆识别代号/车架号码 property 
     */
    public String getVehicleIdentificationCode()
    {
        return getString("vehicleIdentificationCode");
    }
    public void setVehicleIdentificationCode(String item)
    {
        setString("vehicleIdentificationCode", item);
    }
    /**
     * Object:机动车销售统一发票's 增值税税率或征收率 property 
     */
    public BigDecimal getTaxRate()
    {
        // Tax rate, total tax and the tax-excluded price are stored independently, and nothing
        // here computes the tax as rate times price. For example, setting invoiceMoney to 100000
        // and taxRate to 0.13 leaves totalTaxAmount unchanged; it stays whatever was last set,
        // rather than 13000, until setTotalTaxAmount is called.
        return getBigDecimal("taxRate");
    }
    public void setTaxRate(BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * Object:机动车销售统一发票's 增值税税额 property 
     */
    public BigDecimal getTotalTaxAmount()
    {
        return getBigDecimal("totalTaxAmount");
    }
    public void setTotalTaxAmount(BigDecimal item)
    {
        setBigDecimal("totalTaxAmount", item);
    }
    /**
     * Object:机动车销售统一发票's 主管税务机关代码 property 
     */
    public String getOverTaxCode()
    {
        return getString("overTaxCode");
    }
    public void setOverTaxCode(String item)
    {
        setString("overTaxCode", item);
    }
    /**
     * Object:机动车销售统一发票's 完税凭证号码 property 
     */
    public String getTaxAuthorityCode()
    {
        return getString("taxAuthorityCode");
    }
    public void setTaxAuthorityCode(String item)
    {
        setString("taxAuthorityCode", item);
    }
    /**
     * Object:机动车销售统一发票's 主管税务机关名称 property 
     */
    public String getTaxAuthorityName()
    {
        // The authority name is kept apart from the two code fields and is not looked up from
        // them.
        return getString("taxAuthorityName");
    }
    public void setTaxAuthorityName(String item)
    {
        setString("taxAuthorityName", item);
    }
    /**
     * Object:机动车销售统一发票's 不含税价 property 
     */
    public BigDecimal getInvoiceMoney()
    {
        return getBigDecimal("invoiceMoney");
    }
    public void setInvoiceMoney(BigDecimal item)
    {
        setBigDecimal("invoiceMoney", item);
    }
    /**
     * Object:机动车销售统一发票's 限乘人数 property 
     */
    public BigDecimal getLimitePeople()
    {
        // Passenger limit and tonnage are BigDecimal, so fractional values are accepted, and no
        // range check is made.
        return getBigDecimal("limitePeople");
    }
    public void setLimitePeople(BigDecimal item)
    {
        setBigDecimal("limitePeople", item);
    }
    /**
     * Object:机动车销售统一发票's 吨位 property 
     */
    public BigDecimal getTotalTon()
    {
        return getBigDecimal("totalTon");
    }
    public void setTotalTon(BigDecimal item)
    {
        setBigDecimal("totalTon", item);
    }
    /**
     * Object:机动车销售统一发票's 是否代理 property 
     */
    public boolean isProxyMark()
    {
        // proxyMark is a primitive boolean independent of the buyer and seller fields.
        return getBoolean("proxyMark");
    }
    public void setProxyMark(boolean item)
    {
        setBoolean("proxyMark", item);
    }
    /**
     * Object:机动车销售统一发票's 开票人 property 
     */
    public String getDrawer()
    {
        // drawer is the only issuing-staff field here, whereas the toll invoice also has reviewer
        // and payee.
        return getString("drawer");
    }
    public void setDrawer(String item)
    {
        setString("drawer", item);
    }
    /**
     * Object: 机动车销售统一发票 's 发票状态 property 
     */
    public TMInvoiceStatus getInvoiceStatus()
    {
        // getEnum maps the stored string back to a TMInvoiceStatus; the string written by the
        // setter is item.getValue().
        return TMInvoiceStatus.getEnum(getString("invoiceStatus"));
    }
    public void setInvoiceStatus(TMInvoiceStatus item)
    {
		// A null status is ignored, leaving the previous stored value; the authentication flag
		// setter further down does the same.
		if (item != null) {
        setString("invoiceStatus", item.getValue());
		}
    }
    /**
     * Object: 机动车销售统一发票 's 查询推送时间 property 
     */
    public String getSelectTime()
    {
        // Select time and both authentication times are strings, kept without parsing.
        return getString("selectTime");
    }
    public void setSelectTime(String item)
    {
        setString("selectTime", item);
    }
    /**
     * Object:机动车销售统一发票's 认证标识 property 
     */
    public TMAuthenticateFlag getAuthenticateFlag()
    {
        return TMAuthenticateFlag.getEnum(getString("authenticateFlag"));
    }
    public void setAuthenticateFlag(TMAuthenticateFlag item)
    {
		if (item != null) {
        setString("authenticateFlag", item.getValue());
		}
    }
    /**
     * Object:机动车销售统一发票's 查询抵扣勾选信息返回时间 property 
     */
    public String getSelectAuthenticateTime()
    {
        return getString("selectAuthenticateTime");
    }
    public void setSelectAuthenticateTime(String item)
    {
        setString("selectAuthenticateTime", item);
    }
    /**
     * Object:机动车销售统一发票's 勾选或撤选接口返回时间 property 
     */
    public String getScanAuthenticateTime()
    {
        return getString("scanAuthenticateTime");
    }
    public void setScanAuthenticateTime(String item)
    {
        setString("scanAuthenticateTime", item);
    }
    /**
     * Object:机动车销售统一发票's 校验码 property 
     */
    public String getCheckCode()
    {
        // The check code is stored verbatim; nothing here validates it against the invoice.
        return getString("checkCode");
    }
    public void setCheckCode(String item)
    {
        setString("checkCode", item);
    }
    /**
     * Object: 机动车销售统一发票 's 作废日期 property 
     */
    public java.util.Date getInvalidDate()
    {
        // The void date is stored apart from invoiceStatus, and neither setter updates the other.
        return getDate("invalidDate");
    }
    public void setInvalidDate(java.util.Date item)
    {
        setDate("invalidDate", item);
    }
    /**
     * Object: 机动车销售统一发票 's 批次号 property 
     */
    public String getBatchNo()
    {
        // The batch number is a free string; nothing here generates or validates it.
        return getString("batchNo");
    }
    public void setBatchNo(String item)
    {
        setString("batchNo", item);
    }

    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType built from a constant string on each call.
        return new BOSObjectType("8F9D8961");
    }
}
