/*
 * Carries the data of a single real estate record on a bill base: owning company and group,
 * location, address, areas, original and rental values, tax figures, payment schedule and a
 * formula reference. Every accessor maps to one key in the inherited property store. Text, dates,
 * decimals and booleans use the store's typed getters and setters, and linked objects use put and
 * get with a cast. Enum properties keep only their code, a string for taxpayer type, purpose and
 * state and an int for tax cycle and first payment month, and they are decoded on each read. The
 * enum setters ignore null, so these methods can replace an enum value once set but cannot clear
 * it.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractRealEstateInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractRealEstateInfo()
    {
        // The no-argument form fixes "id" as the primary key field name handed to the bill base
        // class.
        this("id");
    }
    protected AbstractRealEstateInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 房地产表 's 房地产公司 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        // Company and realEstateGroup below are separate keys holding different types, an org unit
        // and a group record, even though their labels read alike.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Object: 房地产表 's 合同编号 property 
     */
    public String getCertificateNumber()
    {
        return getString("certificateNumber");
    }
    public void setCertificateNumber(String item)
    {
        setString("certificateNumber", item);
    }
    /**
     * Object: 房地产表 's 纳税人类型 property 
     */
    public taxPayerTypeEnum getTaxPayerType()
    {
        // The code is read as a string and mapped back through the enum's getEnum, so a record
        // with no stored code yields whatever getEnum returns for that case.
        return taxPayerTypeEnum.getEnum(getString("taxPayerType"));
    }
    public void setTaxPayerType(taxPayerTypeEnum item)
    {
		// Skipping null keeps any earlier taxpayer type instead of overwriting it.
		if (item != null) {
        setString("taxPayerType", item.getValue());
		}
    }
    /**
     * Object: 房地产表 's 土地信息 property 
     */
    public com.dornemex.eas.tm.td.est.LandDataInfo getLandData()
    {
        return (com.dornemex.eas.tm.td.est.LandDataInfo)get("landData");
    }
    public void setLandData(com.dornemex.eas.tm.td.est.LandDataInfo item)
    {
        put("landData", item);
    }
    /**
     * Object: 房地产表 's 税务所 property 
     */
    public String getTaxBureau()
    {
        return getString("taxBureau");
    }
    public void setTaxBureau(String item)
    {
        setString("taxBureau", item);
    }
    /**
     * Object: 房地产表 's 取得时间 property 
     */
    public java.util.Date getAcqTime()
    {
        // The acquisition time is kept as a java.util.Date through the store's date accessors.
        return getDate("acqTime");
    }
    public void setAcqTime(java.util.Date item)
    {
        setDate("acqTime", item);
    }
    /**
     * Object: 房地产表 's 房地产用途 property 
     */
    public PurposeEnum getPurpose()
    {
        // Purpose is another string-coded enum, decoded on each call.
        return PurposeEnum.getEnum(getString("purpose"));
    }
    public void setPurpose(PurposeEnum item)
    {
		if (item != null) {
        setString("purpose", item.getValue());
		}
    }
    /**
     * Object: 房地产表 's 房地产公司 property 
     */
    public com.dornemex.eas.tm.td.est.RealEstateGroupInfo getRealEstateGroup()
    {
        return (com.dornemex.eas.tm.td.est.RealEstateGroupInfo)get("realEstateGroup");
    }
    public void setRealEstateGroup(com.dornemex.eas.tm.td.est.RealEstateGroupInfo item)
    {
        put("realEstateGroup", item);
    }
    /**
     * Object: 房地产表 's 国家 property 
     */
    public com.dornemex.eas.basedata.assistant.CountryInfo getCountry()
    {
        return (com.dornemex.eas.basedata.assistant.CountryInfo)get("country");
    }
    public void setCountry(com.dornemex.eas.basedata.assistant.CountryInfo item)
    {
        put("country", item);
    }
    /**
     * Object: 房地产表 's 省 property 
     */
    public com.dornemex.eas.basedata.assistant.ProvinceInfo getProvince()
    {
        return (com.dornemex.eas.basedata.assistant.ProvinceInfo)get("province");
    }
    public void setProvince(com.dornemex.eas.basedata.assistant.ProvinceInfo item)
    {
        put("province", item);
    }
    /**
     * Object: 房地产表 's 市 property 
     */
    public com.dornemex.eas.basedata.assistant.CityInfo getCity()
    {
        return (com.dornemex.eas.basedata.assistant.CityInfo)get("city");
    }
    public void setCity(com.dornemex.eas.basedata.assistant.CityInfo item)
    {
        put("city", item);
    }
    /**
     * Object: 房地产表 's 区 property 
     */
    public com.dornemex.eas.basedata.assistant.RegionInfo getRegion()
    {
        return (com.dornemex.eas.basedata.assistant.RegionInfo)get("region");
    }
    public void setRegion(com.dornemex.eas.basedata.assistant.RegionInfo item)
    {
        put("region", item);
    }
    /**
     * Object: 房地产表 's 地址 property 
     */
    public String getAddress()
    {
        return getString("address");
    }
    public void setAddress(String item)
    {
        setString("address", item);
    }
    /**
     * Object: 房地产表 's 系统编号 property 
     */
    public String getSysNumber()
    {
        return getString("sysNumber");
    }
    public void setSysNumber(String item)
    {
        setString("sysNumber", item);
    }
    /**
     * Object: 房地产表 's 状态 property 
     */
    public EstStateEnum getState()
    {
        return EstStateEnum.getEnum(getString("state"));
    }
    public void setState(EstStateEnum item)
    {
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    /**
     * Object: 房地产表 's 建筑面积 property 
     */
    public java.math.BigDecimal getBuildingArea()
    {
        // Building area, rent area, original value, rental original value and tax value are each a
        // separate BigDecimal key, and nothing in this class computes one from another.
        return getBigDecimal("buildingArea");
    }
    public void setBuildingArea(java.math.BigDecimal item)
    {
        setBigDecimal("buildingArea", item);
    }
    /**
     * Object: 房地产表 's 收租面积 property 
     */
    public java.math.BigDecimal getRentArea()
    {
        return getBigDecimal("rentArea");
    }
    public void setRentArea(java.math.BigDecimal item)
    {
        setBigDecimal("rentArea", item);
    }
    /**
     * Object: 房地产表 's 不动产原值 property 
     */
    public java.math.BigDecimal getOriginalValue()
    {
        return getBigDecimal("originalValue");
    }
    public void setOriginalValue(java.math.BigDecimal item)
    {
        setBigDecimal("originalValue", item);
    }
    /**
     * Object: 房地产表 's 收租原值 property 
     */
    public java.math.BigDecimal getRentOriginalValue()
    {
        return getBigDecimal("rentOriginalValue");
    }
    public void setRentOriginalValue(java.math.BigDecimal item)
    {
        setBigDecimal("rentOriginalValue", item);
    }
    /**
     * Object: 房地产表 's 计税值 property 
     */
    public java.math.BigDecimal getTaxValue()
    {
        return getBigDecimal("taxValue");
    }
    public void setTaxValue(java.math.BigDecimal item)
    {
        setBigDecimal("taxValue", item);
    }
    /**
     * Object: 房地产表 's 币别 property 
     */
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getCurrency()
    {
        return (com.dornemex.eas.basedata.assistant.CurrencyInfo)get("currency");
    }
    public void setCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item)
    {
        put("currency", item);
    }
    /**
     * Object: 房地产表 's 是否仅计税值 property 
     */
    public boolean isIsPriceOnly()
    {
        return getBoolean("isPriceOnly");
    }
    public void setIsPriceOnly(boolean item)
    {
        setBoolean("isPriceOnly", item);
    }
    /**
     * Object: 房地产表 's 税率% property 
     */
    public java.math.BigDecimal getTaxRate()
    {
        // Tax rate and the calc rate below are labelled as percentages, and they are stored as
        // plain BigDecimal numbers with no scaling applied here.
        return getBigDecimal("taxRate");
    }
    public void setTaxRate(java.math.BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * Object: 房地产表 's 计算率% property 
     */
    public java.math.BigDecimal getCalcRate()
    {
        return getBigDecimal("calcRate");
    }
    public void setCalcRate(java.math.BigDecimal item)
    {
        setBigDecimal("calcRate", item);
    }
    /**
     * Object: 房地产表 's 计税周期 property 
     */
    public TaxCycleEnum getTaxCycle()
    {
        // This property uses TaxCycleEnum, a different type from the EstTaxCycleEnum used by group
        // entry rows, and it is stored as an int code.
        return TaxCycleEnum.getEnum(getInt("taxCycle"));
    }
    public void setTaxCycle(TaxCycleEnum item)
    {
		// Null is skipped, leaving any earlier cycle in place.
		if (item != null) {
        setInt("taxCycle", item.getValue());
		}
    }
    /**
     * Object: 房地产表 's 首次交税所属月 property 
     */
    public MonthEnum getFirstPaymentMonth()
    {
        // The first payment month is an int code turned back into a MonthEnum constant on each
        // read.
        return MonthEnum.getEnum(getInt("firstPaymentMonth"));
    }
    public void setFirstPaymentMonth(MonthEnum item)
    {
		if (item != null) {
        setInt("firstPaymentMonth", item.getValue());
		}
    }
    /**
     * Object: 房地产表 's 租金慎算公式 property 
     */
    public com.dornemex.eas.tm.td.est.CalcFormulaInfo getCalcFormula()
    {
        // The formula is a linked CalcFormulaInfo object, stored whole under its key.
        return (com.dornemex.eas.tm.td.est.CalcFormulaInfo)get("calcFormula");
    }
    public void setCalcFormula(com.dornemex.eas.tm.td.est.CalcFormulaInfo item)
    {
        put("calcFormula", item);
    }
    /**
     * Object: 房地产表 's 名称 property 
     */
    public String getName()
    {
        return getString("name");
    }
    public void setName(String item)
    {
        setString("name", item);
    }
    /**
     * Object: 房地产表 's 计税依据 property 
     */
    public java.math.BigDecimal getTaxBasis()
    {
        // Tax basis is its own BigDecimal key, separate from the tax value above, and no code here
        // derives it from the other amounts.
        return getBigDecimal("taxBasis");
    }
    public void setTaxBasis(java.math.BigDecimal item)
    {
        setBigDecimal("taxBasis", item);
    }
    /**
     * Object: 房地产表 's 是否参照原合同 property 
     */
    public boolean isIsReference()
    {
        // Stored through the boolean accessors, like isPriceOnly.
        return getBoolean("isReference");
    }
    public void setIsReference(boolean item)
    {
        setBoolean("isReference", item);
    }
    /**
     * Object: 房地产表 's 门牌号 property 
     */
    public String getUnitNumber()
    {
        return getString("unitNumber");
    }
    public void setUnitNumber(String item)
    {
        setString("unitNumber", item);
    }
	public BOSObjectType getBOSType()
	{
        // A fresh BOSObjectType is built from this class's fixed code on each call.
        return new BOSObjectType("2192DCCD");
    }
}
