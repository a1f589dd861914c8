/*
 * Holds the data of a used-car invoice on top of the vehicle invoice base class. Every field is
 * one key in the inherited property map, mostly plain strings with no parsing or checks. Besides
 * buyer contact and vehicle identity data, it keeps two parallel groups of party details: one for
 * the business unit and one for the used-car market. Each group has a name, address, tax number,
 * bank account and phone. The source of the invoice is recorded as a source bill type enum plus a
 * source bill number, and two enums are stored as their string values.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractUsedCarMakeInvoiceInfo extends com.dornemex.eas.tm.im.common.VehicleInvoiceBaseInfo implements Serializable 
{
    public AbstractUsedCarMakeInvoiceInfo()
    {
        this("id");
    }
    protected AbstractUsedCarMakeInvoiceInfo(String pkField)
    {
        // Unlike the request headers, this constructor seeds no entries collection; the invoice
        // carries its vehicle data directly.
        super(pkField);
    }
    /**
     * Object:普通车购发票's 车主地址 property 
     */
    public String getBuyerAddress()
    {
        return getString("buyerAddress");
    }
    public void setBuyerAddress(String item)
    {
        setString("buyerAddress", item);
    }
    /**
     * Object:普通车购发票's 车主电话 property 
     */
    public String getBuyerPhoneNumber()
    {
        return getString("buyerPhoneNumber");
    }
    public void setBuyerPhoneNumber(String item)
    {
        setString("buyerPhoneNumber", item);
    }
    /**
     * Object: 普通车购发票 's 销售企业类型 property 
     */
    public com.dornemex.eas.tm.im.basedata.SalerEnterpriseType getSalerEnterpriseType()
    {
        return com.dornemex.eas.tm.im.basedata.SalerEnterpriseType.getEnum(getString("salerEnterpriseType"));
    }
    public void setSalerEnterpriseType(com.dornemex.eas.tm.im.basedata.SalerEnterpriseType item)
    {
		// A null seller enterprise type is skipped, leaving any earlier value.
		if (item != null) {
        setString("salerEnterpriseType", item.getValue());
		}
    }
    /**
     * Object: 普通车购发票 's 发票来源类型 property 
     */
    public com.dornemex.eas.tm.im.UsedCarMakeInvoiceBillTypeEnum getSourceBillType()
    {
        // The source type is stored as text and rebuilt through getEnum on each read.
        return com.dornemex.eas.tm.im.UsedCarMakeInvoiceBillTypeEnum.getEnum(getString("sourceBillType"));
    }
    public void setSourceBillType(com.dornemex.eas.tm.im.UsedCarMakeInvoiceBillTypeEnum item)
    {
		// Null is ignored, so the source type cannot be reset through this setter.
		if (item != null) {
        setString("sourceBillType", item.getValue());
		}
    }
    /**
     * Object: 普通车购发票 's 来源单号 property 
     */
    public String getSourceBillNumber()
    {
        // The source bill is kept only as its number in text. Nothing here resolves it to a bill
        // object, and it pairs with sourceBillType to say which kind of bill the number belongs
        // to.
        return getString("sourceBillNumber");
    }
    public void setSourceBillNumber(String item)
    {
        setString("sourceBillNumber", item);
    }
    /**
     * Object:普通车购发票's 牌照号码 property 
     */
    public String getLicensePlateNumber()
    {
        return getString("licensePlateNumber");
    }
    public void setLicensePlateNumber(String item)
    {
        setString("licensePlateNumber", item);
    }
    /**
     * Object:普通车购发票's 登记证号 property 
     */
    public String getRegistrationNumber()
    {
        return getString("registrationNumber");
    }
    public void setRegistrationNumber(String item)
    {
        setString("registrationNumber", item);
    }
    /**
     * Object:普通车购发票's 车辆型号 property 
     */
    public String getVehicleType()
    {
        return getString("vehicleType");
    }
    public void setVehicleType(String item)
    {
        setString("vehicleType", item);
    }
    /**
     * Object:普通车购发票's 车辆识别代码 property 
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
     * Object:普通车购发票's 厂牌型号 property 
     */
    public String getFacPlateModel()
    {
        return getString("facPlateModel");
    }
    public void setFacPlateModel(String item)
    {
        setString("facPlateModel", item);
    }
    /**
     * Object:普通车购发票's 车辆管理所 property 
     */
    public String getTransferInVehilceManager()
    {
        // The key keeps the spelling "transferInVehilceManager", the same as in the request entry.
        // Renaming either side breaks the round trip.
        return getString("transferInVehilceManager");
    }
    public void setTransferInVehilceManager(String item)
    {
        setString("transferInVehilceManager", item);
    }
    /**
     * Object:普通车购发票's 备注 property 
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
     * Object:普通车购发票's 经营单位名称 property 
     */
    public String getBusinessUnitName()
    {
        // The businessUnit keys are written one by one. Nothing here checks that name, address,
        // tax number, bank account and phone are filled together.
        return getString("businessUnitName");
    }
    public void setBusinessUnitName(String item)
    {
        setString("businessUnitName", item);
    }
    /**
     * Object:普通车购发票's 经营单位地址 property 
     */
    public String getBusinessUnitAddress()
    {
        return getString("businessUnitAddress");
    }
    public void setBusinessUnitAddress(String item)
    {
        setString("businessUnitAddress", item);
    }
    /**
     * Object: 普通车购发票 's 经营单位纳税人识别号 property 
     */
    public String getBusinessUnitTaxNo()
    {
        // The tax number is kept as free text, so its format and length are not checked here.
        return getString("businessUnitTaxNo");
    }
    public void setBusinessUnitTaxNo(String item)
    {
        setString("businessUnitTaxNo", item);
    }
    /**
     * Object: 普通车购发票 's 经营单位银行账号 property 
     */
    public String getBusinessUnitBankAccount()
    {
        return getString("businessUnitBankAccount");
    }
    public void setBusinessUnitBankAccount(String item)
    {
        setString("businessUnitBankAccount", item);
    }
    /**
     * Object: 普通车购发票 's 经营单位电话 property 
     */
    public String getBusinessUnitPhone()
    {
        return getString("businessUnitPhone");
    }
    public void setBusinessUnitPhone(String item)
    {
        setString("businessUnitPhone", item);
    }
    /**
     * Object:普通车购发票's 二手车交易市场名称 property 
     */
    public String getUsedCarMarketName()
    {
        // The usedCarMarket keys form a second party group that mirrors the business unit fields.
        // Each is set independently, with no link to the business unit values.
        return getString("usedCarMarketName");
    }
    public void setUsedCarMarketName(String item)
    {
        setString("usedCarMarketName", item);
    }
    /**
     * Object:普通车购发票's 二手车交易市场地址 property 
     */
    public String getUsedCarMarketAddress()
    {
        return getString("usedCarMarketAddress");
    }
    public void setUsedCarMarketAddress(String item)
    {
        setString("usedCarMarketAddress", item);
    }
    /**
     * Object:普通车购发票's 二手车交易市场纳税人识别号 property 
     */
    public String getUsedCarMarketTaxNo()
    {
        return getString("usedCarMarketTaxNo");
    }
    public void setUsedCarMarketTaxNo(String item)
    {
        setString("usedCarMarketTaxNo", item);
    }
    /**
     * Object:普通车购发票's 二手车交易市场银行账号 property 
     */
    public String getUsedCarMarketBankAccount()
    {
        return getString("usedCarMarketBankAccount");
    }
    public void setUsedCarMarketBankAccount(String item)
    {
        setString("usedCarMarketBankAccount", item);
    }
    /**
     * Object:普通车购发票's 二手车交易市场电话 property 
     */
    public String getUsedCarMarketPhone()
    {
        return getString("usedCarMarketPhone");
    }
    public void setUsedCarMarketPhone(String item)
    {
        setString("usedCarMarketPhone", item);
    }
    /**
     * Object:普通车购发票's 机器编号 property 
     */
    public String getMachineNo()
    {
        // The machine number and check code are plain strings, stored as given with no format
        // check.
        return getString("machineNo");
    }
    public void setMachineNo(String item)
    {
        setString("machineNo", item);
    }
    /**
     * Object:普通车购发票's 校验码 property 
     */
    public String getCheckCode()
    {
        return getString("checkCode");
    }
    public void setCheckCode(String item)
    {
        setString("checkCode", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from the same fixed code on every call.
        return new BOSObjectType("03DDCDAF");
    }
}
