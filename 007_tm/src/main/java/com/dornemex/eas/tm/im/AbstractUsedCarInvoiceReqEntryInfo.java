/*
 * Describes one vehicle line of a used-car invoice request. It adds vehicle identity fields,
 * quantity, prices and unit data to the vehicle request entry base class. Each accessor maps
 * straight to one key of the inherited property map, with no validation, and "parent" links the
 * line back to its UsedCarInvoiceReqInfo header.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.math.BigDecimal;

public class AbstractUsedCarInvoiceReqEntryInfo extends com.dornemex.eas.tm.im.common.VehicleInvoiceReqEntryBaseInfo implements Serializable 
{
    public AbstractUsedCarInvoiceReqEntryInfo()
    {
        // Uses "id" as the primary-key field name.
        this("id");
    }
    protected AbstractUsedCarInvoiceReqEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:车购订单's 用户自定义对象 property 
     */
    public com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo getParent()
    {
        // The cast expects a UsedCarInvoiceReqInfo or null under "parent"; any other stored type
        // throws ClassCastException.
        return (com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 车购订单 's 牌照号码 property 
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
     * Object: 车购订单 's 登记证号 property 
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
     * Object: 车购订单 's 车辆型号 property 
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
     * Object:车购订单's 车辆识别代码 property 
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
     * Object: 车购订单 's 厂牌型号 property 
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
     * Object:车购订单's 车辆管理所 property 
     */
    public String getTransferInVehilceManager()
    {
        // The key keeps the spelling "transferInVehilceManager". The getter, the setter and the
        // stored key must stay identical for the value to round-trip.
        return getString("transferInVehilceManager");
    }
    public void setTransferInVehilceManager(String item)
    {
        setString("transferInVehilceManager", item);
    }
    /**
     * Object: 车购订单 's 数量 property 
     */
    public BigDecimal getQuantity()
    {
        // Quantity, tax-exclusive price and price are stored separately. Setting a price of 100
        // leaves noTaxPrice as it was, and no line amount is derived here.
        return getBigDecimal("quantity");
    }
    public void setQuantity(BigDecimal item)
    {
        setBigDecimal("quantity", item);
    }
    /**
     * Object: 车购订单 's 不含税单价 property 
     */
    public BigDecimal getNoTaxPrice()
    {
        return getBigDecimal("noTaxPrice");
    }
    public void setNoTaxPrice(BigDecimal item)
    {
        setBigDecimal("noTaxPrice", item);
    }
    /**
     * Object:车购订单's 单价 property 
     */
    public BigDecimal getPrice()
    {
        return getBigDecimal("price");
    }
    public void setPrice(BigDecimal item)
    {
        setBigDecimal("price", item);
    }
    /**
     * Object: 车购订单 's 备注 property 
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
     * Object: 车购订单 's 规格型号 property 
     */
    public String getSpecs()
    {
        return getString("specs");
    }
    public void setSpecs(String item)
    {
        setString("specs", item);
    }
    /**
     * Object: 车购订单 's 计量单位 property 
     */
    public com.dornemex.eas.basedata.assistant.MeasureUnitInfo getUnit()
    {
        // The unit reference and unitName are independent keys. Setting the unit does not fill
        // unitName, so both must be written if both will be read.
        return (com.dornemex.eas.basedata.assistant.MeasureUnitInfo)get("unit");
    }
    public void setUnit(com.dornemex.eas.basedata.assistant.MeasureUnitInfo item)
    {
        put("unit", item);
    }
    /**
     * Object:车购订单's 计量单位名称 property 
     */
    public String getUnitName()
    {
        return getString("unitName");
    }
    public void setUnitName(String item)
    {
        setString("unitName", item);
    }
    /**
     * Object:车购订单's 项目名称 property 
     */
    public String getProductName()
    {
        return getString("productName");
    }
    public void setProductName(String item)
    {
        setString("productName", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from the same fixed code on every call.
        return new BOSObjectType("60F3A997");
    }
}
