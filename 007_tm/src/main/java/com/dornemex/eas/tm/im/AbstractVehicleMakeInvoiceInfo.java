/*
 * Holds vehicle-invoice details as named text properties, reading and writing each through the
 * inherited getString and setString under a key equal to the accessor's property name. Each getter
 * and setter pair must use the same key string, or values written by one are not found by the
 * other. No conversion or validation is applied, so numeric-looking values such as tonnage and
 * limit population stay as strings. The no-argument constructor delegates to the protected one
 * with "id" as the primary-key field, and getBOSType reports a fixed object-type identifier.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.tm.im.common.VehicleInvoiceBaseInfo;

import java.io.Serializable;


public class AbstractVehicleMakeInvoiceInfo extends VehicleInvoiceBaseInfo implements Serializable
{
    /**
     * Uses "id" as the primary-key field, so a plain construction always identifies records by
     * that property.
     */
    public AbstractVehicleMakeInvoiceInfo()
    {
        this("id");
    }

    /**
     * Lets subclasses pick a different primary-key field, which is passed straight to the base
     * class.
     */
    protected AbstractVehicleMakeInvoiceInfo(String pkField)
    {
        super(pkField);
    }

    /**
     * Every accessor below follows this pattern: a null or absent value is whatever the base
     * getString returns, and setters overwrite without any checks.
     */
    public String getMachineNo() {
        return getString("machineNo");
    }

    public void setMachineNo(String item) {
        setString("machineNo", item);
    }

    public String getCheckCode() {
        return getString("checkCode");
    }

    public void setCheckCode(String item) {
        setString("checkCode", item);
    }

    public String getVehicleType() {
        return getString("vehicleType");
    }

    public void setVehicleType(String item) {
        setString("vehicleType", item);
    }

    public String getFacPlateModel() {
        return getString("facPlateModel");
    }

    public void setFacPlateModel(String item) {
        setString("facPlateModel", item);
    }

    public String getOrigin() {
        return getString("origin");
    }

    public void setOrigin(String item) {
        setString("origin", item);
    }

    public String getCertificateNum() {
        return getString("certificateNum");
    }

    public void setCertificateNum(String item) {
        setString("certificateNum", item);
    }

    public String getImportCertificate() {
        return getString("importCertificate");
    }

    public void setImportCertificate(String item) {
        setString("importCertificate", item);
    }

    public String getCommodityInspectionNum() {
        return getString("commodityInspectionNum");
    }

    public void setCommodityInspectionNum(String item) {
        setString("commodityInspectionNum", item);
    }

    public String getEngineNum() {
        return getString("engineNum");
    }

    public void setEngineNum(String item) {
        setString("engineNum", item);
    }

    public String getVehicleIdentificationCode() {
        return getString("vehicleIdentificationCode");
    }

    public void setVehicleIdentificationCode(String item) {
        setString("vehicleIdentificationCode", item);
    }

    public String getOverTaxCode() {
        return getString("overTaxCode");
    }

    public void setOverTaxCode(String item) {
        setString("overTaxCode", item);
    }

    /**
     * Tonnage is kept as free text, so callers needing a number must parse it themselves and
     * handle malformed input.
     */
    public String getTonnage() {
        return getString("tonnage");
    }

    public void setTonnage(String item) {
        setString("tonnage", item);
    }

    public String getLimitPopulation() {
        return getString("limitPopulation");
    }

    public void setLimitPopulation(String item) {
        setString("limitPopulation", item);
    }

    public String getProductionEnterprise() {
        return getString("productionEnterprise");
    }

    public void setProductionEnterprise(String item) {
        setString("productionEnterprise", item);
    }

    public String getTaxAuthorityCode() {
        return getString("taxAuthorityCode");
    }

    public void setTaxAuthorityCode(String item) {
        setString("taxAuthorityCode", item);
    }

    public String getTaxAuthorityName() {
        return getString("taxAuthorityName");
    }

    public void setTaxAuthorityName(String item) {
        setString("taxAuthorityName", item);
    }

    /**
     * A new BOSObjectType is built on each call, always from the same literal, so all instances
     * report the same type.
     */
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("DC794E3A");
    }
}
