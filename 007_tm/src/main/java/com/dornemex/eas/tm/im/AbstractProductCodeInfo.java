package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * This is a tree node. The parent link is narrowed to ProductCodeInfo, so anything else stored
 * under "parent" fails with a ClassCastException when read back.
 */
public class AbstractProductCodeInfo extends com.dornemex.eas.framework.TreeBaseInfo implements Serializable
{
    public AbstractProductCodeInfo()
    {
        // The default constructor uses "id" as the primary key field.
        this("id");
    }
    protected AbstractProductCodeInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Output get method
     */
    public String getSuperiorProductName()
    {
        return getString("superiorProductName");
    }
    /**
     * Output set method
     */
    public void setSuperiorProductName(String item)
    {
        setString("superiorProductName", item);
    }
    /**
     * Output get method
     */
    public String getSimpleCode()
    {
        return getString("simpleCode");
    }
    /**
     * Output set method
     */
    public void setSimpleCode(String item)
    {
        setString("simpleCode", item);
    }
    /**
     * Output get method
     */
    public String getModel()
    {
        return getString("model");
    }
    /**
     * Output set method
     */
    public void setModel(String item)
    {
        setString("model", item);
    }
    /**
     * Output get method
     */
    public com.dornemex.eas.basedata.assistant.TaxDataInfo getTaxData()
    {
        return (com.dornemex.eas.basedata.assistant.TaxDataInfo)get("taxData");
    }
    /**
     * Output set method
     */
    public void setTaxData(com.dornemex.eas.basedata.assistant.TaxDataInfo item)
    {
        put("taxData", item);
    }
    /**
     * Output get method
     */
    public java.math.BigDecimal getTaxRate()
    {
        // taxRate and price are independent BigDecimals. Nothing here derives either one from
        // taxData or from the other.
        return getBigDecimal("taxRate");
    }
    /**
     * Output set method
     */
    public void setTaxRate(java.math.BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * Output get method
     */
    public com.dornemex.eas.basedata.assistant.MeasureUnitInfo getUnit()
    {
        return (com.dornemex.eas.basedata.assistant.MeasureUnitInfo)get("unit");
    }
    /**
     * Output set method
     */
    public void setUnit(com.dornemex.eas.basedata.assistant.MeasureUnitInfo item)
    {
        put("unit", item);
    }
    /**
     * Output get method
     */
    public boolean isIsTax()
    {
        return getBoolean("isTax");
    }
    /**
     * Output set method
     */
    public void setIsTax(boolean item)
    {
        setBoolean("isTax", item);
    }
    /**
     * Output get method
     */
    public java.math.BigDecimal getPrice()
    {
        return getBigDecimal("price");
    }
    /**
     * Output set method
     */
    public void setPrice(java.math.BigDecimal item)
    {
        setBigDecimal("price", item);
    }
    /**
     * Output get method
     */
    public ProductCodeStatusEnum getStatus() {
        // Status is stored as an int code and mapped back through the enum. Changing the enum's
        // codes makes stored rows read as a different status.
        return ProductCodeStatusEnum.getEnum(getInt("status"));
    }
    /**
     * Output set method
     */
    public void setStatus(ProductCodeStatusEnum item) 	{
        // A null argument is ignored and the earlier status stays, so this setter cannot clear the
        // field.
        if (item != null) {
            setInt("status", item.getValue());
        }
    }
    /**
     * Output get method
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    /**
     * Output set method
     */
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Output get method
     */
    public String getRemark()
    {
        return getString("remark");
    }
    /**
     * Output set method
     */
    public void setRemark(String item)
    {
        setString("remark", item);
    }
    /**
     * Output get method
     */
    public ProductCodeInfo getParent()
    {
        return (ProductCodeInfo)get("parent");
    }
    /**
     * Output set method
     */
    public void setParent(ProductCodeInfo item)
    {
        put("parent", item);
    }
    /**
     * Output get method
     */
    public com.dornemex.eas.basedata.master.material.MaterialInfo getMaterial()
    {
        return (com.dornemex.eas.basedata.master.material.MaterialInfo)get("material");
    }
    /**
     * Output set method
     */
    public void setMaterial(com.dornemex.eas.basedata.master.material.MaterialInfo item)
    {
        put("material", item);
    }
    /**
     * Output get method
     */
    public TaxClassificationCodeInfo getTaxClassificationCode()
    {
        // taxClassificationCode and taxClass below are separate keys of the same type. Setting one
        // leaves the other unchanged.
        return (TaxClassificationCodeInfo)get("taxClassificationCode");
    }
    /**
     * Output set method
     */
    public void setTaxClassificationCode(TaxClassificationCodeInfo item)
    {
        put("taxClassificationCode", item);
    }
    /**
     * Output get method
     */
    public boolean isIsCombin()
    {
        return getBoolean("isCombin");
    }
    /**
     * Output set method
     */
    public void setIsCombin(boolean item)
    {
        setBoolean("isCombin", item);
    }
    /**
     * Output get method
     */
    public com.dornemex.eas.basedata.master.cssp.CustomerInfo getCustomer()
    {
        return (com.dornemex.eas.basedata.master.cssp.CustomerInfo)get("customer");
    }
    /**
     * Output set method
     */
    public void setCustomer(com.dornemex.eas.basedata.master.cssp.CustomerInfo item)
    {
        put("customer", item);
    }
    /**
     * Output get method
     */
    public String getFieldStr1()
    {
        // The fieldStr and fieldDecimal properties have no logic attached in this class. Each is
        // only a value under its own key.
        return getString("fieldStr1");
    }
    /**
     * Output set method
     */
    public void setFieldStr1(String item)
    {
        setString("fieldStr1", item);
    }
    /**
     * Output get method
     */
    public String getFieldStr2()
    {
        return getString("fieldStr2");
    }
    /**
     * Output set method
     */
    public void setFieldStr2(String item)
    {
        setString("fieldStr2", item);
    }
    /**
     * Output get method
     */
    public String getFieldStr3()
    {
        return getString("fieldStr3");
    }
    /**
     * Output set method
     */
    public void setFieldStr3(String item)
    {
        setString("fieldStr3", item);
    }
    /**
     * Output get method
     */
    public String getFieldStr4()
    {
        return getString("fieldStr4");
    }
    /**
     * Output set method
     */
    public void setFieldStr4(String item)
    {
        setString("fieldStr4", item);
    }
    /**
     * Output get method
     */
    public java.math.BigDecimal getFieldDecimal5()
    {
        return getBigDecimal("fieldDecimal5");
    }
    /**
     * Output set method
     */
    public void setFieldDecimal5(java.math.BigDecimal item)
    {
        setBigDecimal("fieldDecimal5", item);
    }
    /**
     * Output get method
     */
    public java.math.BigDecimal getFieldDecimal6()
    {
        return getBigDecimal("fieldDecimal6");
    }
    /**
     * Output set method
     */
    public void setFieldDecimal6(java.math.BigDecimal item)
    {
        setBigDecimal("fieldDecimal6", item);
    }
    /**
     * Output get method
     */
    public java.math.BigDecimal getFieldDecimal7()
    {
        return getBigDecimal("fieldDecimal7");
    }
    /**
     * Output set method
     */
    public void setFieldDecimal7(java.math.BigDecimal item)
    {
        setBigDecimal("fieldDecimal7", item);
    }
    /**
     * Output get method
     */
    public java.math.BigDecimal getFieldDecimal8()
    {
        return getBigDecimal("fieldDecimal8");
    }
    /**
     * Output set method
     */
    public void setFieldDecimal8(java.math.BigDecimal item)
    {
        setBigDecimal("fieldDecimal8", item);
    }
    /**
     * Output get method
     */
    public com.dornemex.eas.tm.im.TaxClassificationCodeInfo getTaxClass()
    {
        // This is kept apart from taxClassificationCode even though both hold a
        // TaxClassificationCodeInfo.
        return (com.dornemex.eas.tm.im.TaxClassificationCodeInfo)get("taxClass");
    }
    /**
     * Output set method
     */
    public void setTaxClass(com.dornemex.eas.tm.im.TaxClassificationCodeInfo item)
    {
        put("taxClass", item);
    }
    /**
     * Output get method
     */
    public com.dornemex.eas.cp.bc.ExpenseTypeInfo getExpenseItem()
    {
        return (com.dornemex.eas.cp.bc.ExpenseTypeInfo)get("expenseItem");
    }
    /**
     * Output set method
     */
    public void setExpenseItem(com.dornemex.eas.cp.bc.ExpenseTypeInfo item)
    {
        put("expenseItem", item);
    }
    /**
     * Output get method
     */
    public boolean isHasPreferential()
    {
        return getBoolean("hasPreferential");
    }
    /**
     * Output set method
     */
    public void setHasPreferential(boolean item)
    {
        setBoolean("hasPreferential", item);
    }
    /**
     * Output get method
     */
    public PreferentialPoliciesEnum getPreferentialPolicies() {
        // Unlike status, this enum is stored as its string value. Renaming those strings changes
        // how saved rows read back.
        return PreferentialPoliciesEnum.getEnum(getString("preferentialPolicies"));
    }
    /**
     * Output set method
     */
    public void setPreferentialPolicies(PreferentialPoliciesEnum item) 	{
        // Null is ignored and the previous policy kept, so it cannot be reset here.
        // hasPreferential is a separate flag that this setter does not touch.
        if (item != null) {
            setString("preferentialPolicies", item.getValue());
        }
    }
    /**
     * Output get method
     */
    public boolean isIsVehicle()
    {
        // The vehicle fields below are plain strings, tonnage and limitPopulation included, so no
        // numeric check applies when they are set.
        return getBoolean("isVehicle");
    }
    /**
     * Output set method
     */
    public void setIsVehicle(boolean item)
    {
        setBoolean("isVehicle", item);
    }
    /**
     * Output get method
     */
    public String getVehicleType()
    {
        return getString("vehicleType");
    }
    /**
     * Output set method
     */
    public void setVehicleType(String item)
    {
        setString("vehicleType", item);
    }
    /**
     * Output get method
     */
    public String getFacPlateModel()
    {
        return getString("facPlateModel");
    }
    /**
     * Output set method
     */
    public void setFacPlateModel(String item)
    {
        setString("facPlateModel", item);
    }
    /**
     * Output get method
     */
    public String getOrigin()
    {
        return getString("origin");
    }
    /**
     * Output set method
     */
    public void setOrigin(String item)
    {
        setString("origin", item);
    }
    /**
     * Output get method
     */
    public String getTonnage()
    {
        return getString("tonnage");
    }
    /**
     * Output set method
     */
    public void setTonnage(String item)
    {
        setString("tonnage", item);
    }
    /**
     * Output get method
     */
    public String getLimitPopulation()
    {
        return getString("limitPopulation");
    }
    /**
     * Output set method
     */
    public void setLimitPopulation(String item)
    {
        setString("limitPopulation", item);
    }
    /**
     * Output get method
     */
    public String getProductionEnterprise()
    {
        return getString("productionEnterprise");
    }
    /**
     * Output set method
     */
    public void setProductionEnterprise(String item)
    {
        setString("productionEnterprise", item);
    }
    /**
     * Output get method
     */
    public ProductCodeSourceTypeEnum getSourceType() {
        // This is stored by the enum's string value. A null passed to the setter leaves the prior
        // source type in place.
        return ProductCodeSourceTypeEnum.getEnum(getString("sourceType"));
    }
    /**
     * Output set method
     */
    public void setSourceType(ProductCodeSourceTypeEnum item) 	{
        if (item != null) {
            setString("sourceType", item.getValue());
        }
    }
    /**
     * Output get method
     */
    public String getSyncRemark()
    {
        return getString("syncRemark");
    }
    /**
     * Output set method
     */
    public void setSyncRemark(String item)
    {
        setString("syncRemark", item);
    }
    /**
     * Output get method
     */
    public boolean isIsDiffTax()
    {
        return getBoolean("isDiffTax");
    }
    /**
     * Output set method
     */
    public void setIsDiffTax(boolean item)
    {
        setBoolean("isDiffTax", item);
    }
    public BOSObjectType getBOSType()
    {
        // A new object is returned on each call, so compare with equals. The code string must stay
        // tied to this entity.
        return new BOSObjectType("268661B5");
    }
}
