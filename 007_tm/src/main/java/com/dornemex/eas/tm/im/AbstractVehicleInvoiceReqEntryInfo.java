/*
 * Describes one vehicle line of a vehicle invoice request. It adds identity and certificate
 * numbers, engine and VIN codes, capacity data, a remark and a planned invoice date to the vehicle
 * request entry base class. Each accessor reads or writes one key of the inherited property map.
 * "parent" links the line to its VehicleInvoiceReqInfo header.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.util.Date;

public class AbstractVehicleInvoiceReqEntryInfo extends com.dornemex.eas.tm.im.common.VehicleInvoiceReqEntryBaseInfo implements Serializable 
{
    public AbstractVehicleInvoiceReqEntryInfo()
    {
        // Uses "id" as the primary-key field name.
        this("id");
    }
    protected AbstractVehicleInvoiceReqEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:委托订单's 用户自定义对象 property 
     */
    public com.dornemex.eas.tm.im.VehicleInvoiceReqInfo getParent()
    {
        // The cast expects a VehicleInvoiceReqInfo or null under "parent"; any other stored type
        // throws ClassCastException.
        return (com.dornemex.eas.tm.im.VehicleInvoiceReqInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.im.VehicleInvoiceReqInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 委托订单 's 车辆型号 property 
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
     * Object: 委托订单 's 厂牌型号 property 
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
     * Object: 委托订单 's 产地 property 
     */
    public String getOrigin()
    {
        return getString("origin");
    }
    public void setOrigin(String item)
    {
        setString("origin", item);
    }
    /**
     * Object: 委托订单 's 合格证编号 property 
     */
    public String getCertificateNum()
    {
        // The certificate, import proof, inspection and tax-paid codes are free strings. None is
        // checked for presence or format here.
        return getString("certificateNum");
    }
    public void setCertificateNum(String item)
    {
        setString("certificateNum", item);
    }
    /**
     * Object: 委托订单 's 进口证明 property 
     */
    public String getImportCertificate()
    {
        return getString("importCertificate");
    }
    public void setImportCertificate(String item)
    {
        setString("importCertificate", item);
    }
    /**
     * Object:委托订单's 商检编号 property 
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
     * Object: 委托订单 's 发动机号 property 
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
     * Object: 委托订单 's 车辆识别代码 property 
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
     * Object: 委托订单 's 完税证明号码 property 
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
     * Object:委托订单's 吨位 property 
     */
    public String getTonnage()
    {
        // Tonnage is kept as text rather than a number, so it is not parsed or range-checked and
        // holds whatever format the caller writes.
        return getString("tonnage");
    }
    public void setTonnage(String item)
    {
        setString("tonnage", item);
    }
    /**
     * Object: 委托订单 's 限载人数 property 
     */
    public String getLimitPopulation()
    {
        // The passenger limit is likewise a string, so a value like "5" is never turned into a
        // number here.
        return getString("limitPopulation");
    }
    public void setLimitPopulation(String item)
    {
        setString("limitPopulation", item);
    }
    /**
     * Object:委托订单's 生产企业 property 
     */
    public String getProductionEnterprise()
    {
        return getString("productionEnterprise");
    }
    public void setProductionEnterprise(String item)
    {
        setString("productionEnterprise", item);
    }
    /**
     * Object: 委托订单 's 备注 property 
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
     * Object: 委托订单 's 计划开票日期 property 
     */
    public Date getPlanInvoiceDate()
    {
        // The planned invoice date lives on each line, so lines of one request can carry different
        // dates.
        return getDate("planInvoiceDate");
    }
    public void setPlanInvoiceDate(Date item)
    {
        setDate("planInvoiceDate", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from the same fixed code on every call.
        return new BOSObjectType("A6D7B81C");
    }
}
