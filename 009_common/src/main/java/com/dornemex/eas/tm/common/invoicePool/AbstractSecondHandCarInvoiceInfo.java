/*
 * Extends InvoiceBaseInfo with the parties and vehicle of a used-car sale: buyer and seller
 * contact data, plate, registration and identification numbers, the auction house and the trading
 * market. It also holds status, issuer, check code, machine number and batch. Almost every
 * property is text read and written under one named key through the inherited getString and
 * setString; only the status is an enum, stored as its string value. No setter validates its input
 * or touches another key, so related values such as a party's name and tax number stay consistent
 * only through callers.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractSecondHandCarInvoiceInfo extends com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo implements Serializable 
{
    public AbstractSecondHandCarInvoiceInfo()
    {
        this("id");
    }
    /**
     * Passes the key field name to the base class and creates no child collection, so this invoice
     * has no entry lines.
     */
    protected AbstractSecondHandCarInvoiceInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取买方电话号码字段(buyerPhoneNumber)的值
     */
    public String getBuyerPhoneNumber()
    {
        // Buyer and seller details are parallel sets of keys (name, phone, id number, address)
        // with no link between them, so swapping the parties means setting each key.
        return getString("buyerPhoneNumber");
    }
    /**
     * 设置买方电话号码字段(buyerPhoneNumber)的值
     */
    public void setBuyerPhoneNumber(String item)
    {
        setString("buyerPhoneNumber", item);
    }
    /**
     * 获取买方姓名字段(buyerName)的值
     */
    public String getBuyerName()
    {
        return getString("buyerName");
    }
    /**
     * 设置买方姓名字段(buyerName)的值
     */
    public void setBuyerName(String item)
    {
        setString("buyerName", item);
    }
    /**
     * 获取买方证件号码字段(buyerIdNo)的值
     */
    public String getBuyerIdNo()
    {
        return getString("buyerIdNo");
    }
    /**
     * 设置买方证件号码字段(buyerIdNo)的值
     */
    public void setBuyerIdNo(String item)
    {
        setString("buyerIdNo", item);
    }
    /**
     * 获取买方地址字段(buyerAddress)的值
     */
    public String getBuyerAddress()
    {
        return getString("buyerAddress");
    }
    /**
     * 设置买方地址字段(buyerAddress)的值
     */
    public void setBuyerAddress(String item)
    {
        setString("buyerAddress", item);
    }
    /**
     * 获取卖方姓名字段(salerName)的值
     */
    public String getSalerName()
    {
        return getString("salerName");
    }
    /**
     * 设置卖方姓名字段(salerName)的值
     */
    public void setSalerName(String item)
    {
        setString("salerName", item);
    }
    /**
     * 获取卖方电话号码字段(salerPhoneNumber)的值
     */
    public String getSalerPhoneNumber()
    {
        return getString("salerPhoneNumber");
    }
    /**
     * 设置卖方电话号码字段(salerPhoneNumber)的值
     */
    public void setSalerPhoneNumber(String item)
    {
        setString("salerPhoneNumber", item);
    }
    /**
     * 获取卖方证件号码字段(salerIdNo)的值
     */
    public String getSalerIdNo()
    {
        return getString("salerIdNo");
    }
    /**
     * 设置卖方证件号码字段(salerIdNo)的值
     */
    public void setSalerIdNo(String item)
    {
        setString("salerIdNo", item);
    }
    /**
     * 获取卖方地址字段(salerAddress)的值
     */
    public String getSalerAddress()
    {
        return getString("salerAddress");
    }
    /**
     * 设置卖方地址字段(salerAddress)的值
     */
    public void setSalerAddress(String item)
    {
        setString("salerAddress", item);
    }
    /**
     * 获取车牌号码字段(licensePlateNumber)的值
     */
    public String getLicensePlateNumber()
    {
        // Plate, registration number, vehicle type, identification number and model are all free
        // text; no check ties the plate to the registration.
        return getString("licensePlateNumber");
    }
    /**
     * 设置车牌号码字段(licensePlateNumber)的值
     */
    public void setLicensePlateNumber(String item)
    {
        setString("licensePlateNumber", item);
    }
    /**
     * 获取登记证号字段(registrationNumber)的值
     */
    public String getRegistrationNumber()
    {
        return getString("registrationNumber");
    }
    /**
     * 设置登记证号字段(registrationNumber)的值
     */
    public void setRegistrationNumber(String item)
    {
        setString("registrationNumber", item);
    }
    /**
     * 获取车辆类型字段(vehicleType)的值
     */
    public String getVehicleType()
    {
        return getString("vehicleType");
    }
    /**
     * 设置车辆类型字段(vehicleType)的值
     */
    public void setVehicleType(String item)
    {
        setString("vehicleType", item);
    }
    /**
     * 获取车架号辐字段(vehicleIdentificationNo)的值
     */
    public String getVehicleIdentificationNo()
    {
        // Stored as given, with no length or character check on the identification number.
        return getString("vehicleIdentificationNo");
    }
    /**
     * 设置车架号辐字段(vehicleIdentificationNo)的值
     */
    public void setVehicleIdentificationNo(String item)
    {
        setString("vehicleIdentificationNo", item);
    }
    /**
     * 获取厂牌型号字段(bandModel)的值
     */
    public String getBandModel()
    {
        return getString("bandModel");
    }
    /**
     * 设置厂牌型号字段(bandModel)的值
     */
    public void setBandModel(String item)
    {
        setString("bandModel", item);
    }
    /**
     * 获取车管所名称字段(vehicleManagementName)的值
     */
    public String getVehicleManagementName()
    {
        return getString("vehicleManagementName");
    }
    /**
     * 设置车管所名称字段(vehicleManagementName)的值
     */
    public void setVehicleManagementName(String item)
    {
        setString("vehicleManagementName", item);
    }
    /**
     * 获取拍卖行名称字段(auctionName)的值
     */
    public String getAuctionName()
    {
        // The auction-house fields and the market fields below form two parallel groups of five
        // keys each: name, phone, address, taxpayer id and bank account. Either group may be
        // filled or left unset.
        return getString("auctionName");
    }
    /**
     * 设置拍卖行名称字段(auctionName)的值
     */
    public void setAuctionName(String item)
    {
        setString("auctionName", item);
    }
    /**
     * 获取拍卖行电话字段(auctionPhoneNumber)的值
     */
    public String getAuctionPhoneNumber()
    {
        return getString("auctionPhoneNumber");
    }
    /**
     * 设置拍卖行电话字段(auctionPhoneNumber)的值
     */
    public void setAuctionPhoneNumber(String item)
    {
        setString("auctionPhoneNumber", item);
    }
    /**
     * 获取拍卖行地址字段(auctionAddress)的值
     */
    public String getAuctionAddress()
    {
        return getString("auctionAddress");
    }
    /**
     * 设置拍卖行地址字段(auctionAddress)的值
     */
    public void setAuctionAddress(String item)
    {
        setString("auctionAddress", item);
    }
    /**
     * 获取拍卖行纳税人识别号字段(auctionTaxpayerId)的值
     */
    public String getAuctionTaxpayerId()
    {
        // The auction house's taxpayer id is independent of its name; nothing here looks one up
        // from the other.
        return getString("auctionTaxpayerId");
    }
    /**
     * 设置拍卖行纳税人识别号字段(auctionTaxpayerId)的值
     */
    public void setAuctionTaxpayerId(String item)
    {
        setString("auctionTaxpayerId", item);
    }
    /**
     * 获取拍卖行银行账号字段(auctionBankAccout)的值
     */
    public String getAuctionBankAccout()
    {
        // The key is spelled "auctionBankAccout" in both accessors, and any query or mapping on
        // the raw key must use that exact spelling.
        return getString("auctionBankAccout");
    }
    /**
     * 设置拍卖行银行账号字段(auctionBankAccout)的值
     */
    public void setAuctionBankAccout(String item)
    {
        setString("auctionBankAccout", item);
    }
    /**
     * 获取经营单位名称字段(marketName)的值
     */
    public String getMarketName()
    {
        return getString("marketName");
    }
    /**
     * 设置经营单位名称字段(marketName)的值
     */
    public void setMarketName(String item)
    {
        // Market fields mirror the auction-house group key for key, with "market" in place of
        // "auction" in each key name.
        setString("marketName", item);
    }
    /**
     * 获取经营单位电话字段(marketPhoneNumber)的值
     */
    public String getMarketPhoneNumber()
    {
        return getString("marketPhoneNumber");
    }
    /**
     * 设置经营单位电话字段(marketPhoneNumber)的值
     */
    public void setMarketPhoneNumber(String item)
    {
        setString("marketPhoneNumber", item);
    }
    /**
     * 获取经营单位地址字段(marketAddress)的值
     */
    public String getMarketAddress()
    {
        return getString("marketAddress");
    }
    /**
     * 设置经营单位地址字段(marketAddress)的值
     */
    public void setMarketAddress(String item)
    {
        setString("marketAddress", item);
    }
    /**
     * 获取经营单位纳税人识别号字段(marketTaxpayerId)的值
     */
    public String getMarketTaxpayerId()
    {
        return getString("marketTaxpayerId");
    }
    /**
     * 设置经营单位纳税人识别号字段(marketTaxpayerId)的值
     */
    public void setMarketTaxpayerId(String item)
    {
        setString("marketTaxpayerId", item);
    }
    /**
     * 获取经营单位银行账号字段(marketBankAccout)的值
     */
    public String getMarketBankAccout()
    {
        // The same spelling rule as for the auction bank account applies here: the key is
        // "marketBankAccout".
        return getString("marketBankAccout");
    }
    /**
     * 设置经营单位银行账号字段(marketBankAccout)的值
     */
    public void setMarketBankAccout(String item)
    {
        setString("marketBankAccout", item);
    }
    /**
     * 获取发票状态字段(invoiceStatus)的值
     */
    public com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus getInvoiceStatus()
    {
        // The status is stored under "invoiceStatus", a different key from the "invoiceState" used
        // by the non-compliant invoice for the same enum type. getEnum rebuilds the enum from the
        // stored string.
        return com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus.getEnum(getString("invoiceStatus"));
    }
    /**
     * 设置发票状态字段(invoiceStatus)的值
     */
    public void setInvoiceStatus(com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus item)
    {
		// A null status is ignored, so the stored status stays as it was, and this setter cannot
		// clear it.
		if (item != null) {
        setString("invoiceStatus", item.getValue());
		}
    }
    /**
     * 获取开票单位字段(issuingOffice)的值
     */
    public String getIssuingOffice()
    {
        // Issuing office and drawer are separate text keys, neither linked to the seller or the
        // market fields above.
        return getString("issuingOffice");
    }
    /**
     * 设置开票单位字段(issuingOffice)的值
     */
    public void setIssuingOffice(String item)
    {
        setString("issuingOffice", item);
    }
    /**
     * 获取填发人字段(drawer)的值
     */
    public String getDrawer()
    {
        return getString("drawer");
    }
    /**
     * 设置填发人字段(drawer)的值
     */
    public void setDrawer(String item)
    {
        setString("drawer", item);
    }
    /**
     * 获取校验码字段(checkCode)的值
     */
    public String getCheckCode()
    {
        return getString("checkCode");
    }
    /**
     * 设置校验码字段(checkCode)的值
     */
    public void setCheckCode(String item)
    {
        // Check code and machine number are plain text with no length or digit check here.
        setString("checkCode", item);
    }
    /**
     * 获取机器编号字段(machineNo)的值
     */
    public String getMachineNo()
    {
        return getString("machineNo");
    }
    /**
     * 设置机器编号字段(machineNo)的值
     */
    public void setMachineNo(String item)
    {
        setString("machineNo", item);
    }
    /**
     * 获取批次号（1,2,3...字符型）字段(batchNo)的值
     */
    public String getBatchNo()
    {
        // The batch number is text, so ordering on the raw value is by characters: "10" sorts
        // before "2".
        return getString("batchNo");
    }
    /**
     * 设置批次号（1,2,3...字符型）字段(batchNo)的值
     */
    public void setBatchNo(String item)
    {
        setString("batchNo", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from this class's fixed code on each call; subclasses that do
        // not override it report the same code.
        return new BOSObjectType("DE311F1C");
    }
}
