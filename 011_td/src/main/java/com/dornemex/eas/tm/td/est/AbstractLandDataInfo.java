/*
 * Models a land-parcel master record as a CoreBillBaseInfo bill, with every property under its own
 * key in the inherited map. It covers identity (system, certificate, unit and parcel numbers, a
 * localized name and a short name). It also covers location references from country down to region
 * plus a free-text address, and tax bureau contact details. Further properties are land nature,
 * use method, usage, level and state, tax start and end dates, and area, price and cost figures,
 * along with the tax cycle, first payment month, formula reference and tax basis. Most enum
 * properties are stored as int codes; state and taxpayer type are stored as strings.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.util.TypeConversionUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

/**
 * 宗地基础数据(LandData)
 */
@SuppressWarnings("serial")
public class AbstractLandDataInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractLandDataInfo()
    {
        // "id" is the primary key field name handed to the superclass.
        this("id");
    }
    protected AbstractLandDataInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取公司：公司
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        // Company and estate group are object references, the same pair the calculation record
        // carries.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * 获取所属组团：所属组团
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
     * 获取系统编码：系统编码
     */
    public String getSysNumber()
    {
        // sysNumber, certificateNumber, unitNumber and landNo are independent strings; no
        // uniqueness or format is checked here.
        return getString("sysNumber");
    }
    public void setSysNumber(String item)
    {
        setString("sysNumber", item);
    }
    /**
     * 获取证书编号：证书编号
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
     * 获取单位编码：单位编码
     */
    public String getUnitNumber()
    {
        return getString("unitNumber");
    }
    public void setUnitNumber(String item)
    {
        setString("unitNumber", item);
    }
    /**
     * 获取宗地号：宗地号
     */
    public String getLandNo()
    {
        return getString("landNo");
    }
    public void setLandNo(String item)
    {
        setString("landNo", item);
    }
    /**
     * 获取土地性质：土地性质
     */
    public com.dornemex.eas.tm.td.est.LandNatureEnum getLandNature()
    {
        // Land nature is stored as an int and mapped back through LandNatureEnum.getEnum.
        return com.dornemex.eas.tm.td.est.LandNatureEnum.getEnum(getInt("landNature"));
    }
    public void setLandNature(com.dornemex.eas.tm.td.est.LandNatureEnum item)
    {
		// Null is ignored and the earlier code is kept; every enum setter in this class has the
		// same guard.
		if (item != null) {
        setInt("landNature", item.getValue());
		}
    }
    /**
     * 获取使用方式：使用方式
     */
    public com.dornemex.eas.tm.td.est.LandMethodEnum getLandMethod()
    {
        return com.dornemex.eas.tm.td.est.LandMethodEnum.getEnum(getInt("landMethod"));
    }
    public void setLandMethod(com.dornemex.eas.tm.td.est.LandMethodEnum item)
    {
		if (item != null) {
        setInt("landMethod", item.getValue());
		}
    }
    /**
     * 获取时间：时间
     */
    public Timestamp getLandTime()
    {
        // landTime is a Timestamp, unlike taxStartTime and taxEndTime, which go through getDate
        // and setDate as Date.
        return getTimestamp("landTime");
    }
    public void setLandTime(Timestamp item)
    {
        setTimestamp("landTime", item);
    }
    /**
     * 获取土地用途：土地用途
     */
    public com.dornemex.eas.tm.td.est.LandUsageEnum getUsage()
    {
        // The key is "usage" and the value is stored as an int, converted through
        // LandUsageEnum.getEnum.
        return com.dornemex.eas.tm.td.est.LandUsageEnum.getEnum(getInt("usage"));
    }
    public void setUsage(com.dornemex.eas.tm.td.est.LandUsageEnum item)
    {
		if (item != null) {
        setInt("usage", item.getValue());
		}
    }
    /**
     * 获取国家/地区：国家/地区
     */
    public com.dornemex.eas.basedata.assistant.CountryInfo getCountry()
    {
        // Country, province, city and region are separate references; nothing here checks that the
        // city belongs to the province or the province to the country.
        return (com.dornemex.eas.basedata.assistant.CountryInfo)get("country");
    }
    public void setCountry(com.dornemex.eas.basedata.assistant.CountryInfo item)
    {
        put("country", item);
    }
    /**
     * 获取省份：省份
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
     * 获取城市：城市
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
     * 获取区域：区域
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
     * 获取地址：地址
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
     * 获取主管税务机关：主管税务机关
     */
    public String getTaxBureau()
    {
        // taxBureau and taxBureauTel are plain text with no format check.
        return getString("taxBureau");
    }
    public void setTaxBureau(String item)
    {
        setString("taxBureau", item);
    }
    /**
     * 获取主管税务局联系电话：主管税务局联系电话
     */
    public String getTaxBureauTel()
    {
        return getString("taxBureauTel");
    }
    public void setTaxBureauTel(String item)
    {
        setString("taxBureauTel", item);
    }
    /**
     * 获取状态：状态
     */
    public com.dornemex.eas.tm.td.est.EstStateEnum getState()
    {
        // State is one of the two string-coded enums in this class, read with getString.
        return com.dornemex.eas.tm.td.est.EstStateEnum.getEnum(getString("state"));
    }
    public void setState(com.dornemex.eas.tm.td.est.EstStateEnum item)
    {
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    /**
     * 获取税款起始：税款起始
     */
    public Date getTaxStartTime()
    {
        // Nothing here checks that taxStartTime falls before taxEndTime.
        return getDate("taxStartTime");
    }
    public void setTaxStartTime(Date item)
    {
        setDate("taxStartTime", item);
    }
    /**
     * 获取税款截至：税款截至
     */
    public Date getTaxEndTime()
    {
        return getDate("taxEndTime");
    }
    public void setTaxEndTime(Date item)
    {
        setDate("taxEndTime", item);
    }
    /**
     * 获取宗地面积：宗地面积
     */
    public BigDecimal getArea()
    {
        // area and taxStandard are held separately, and the standard's label gives its unit as
        // yuan per year per square metre; if area is in square metres, 1000 at a standard of 3
        // corresponds to 3000 per year, but no accessor here computes that.
        return getBigDecimal("area");
    }
    public void setArea(BigDecimal item)
    {
        setBigDecimal("area", item);
    }
    /**
     * 获取土地等级：土地等级
     */
    public com.dornemex.eas.tm.td.est.LandLevelEnum getLandLevel()
    {
        // Land level is an int code; the land tax standard entry pairs the same LandLevelEnum with
        // a taxStandard.
        return com.dornemex.eas.tm.td.est.LandLevelEnum.getEnum(getInt("landLevel"));
    }
    public void setLandLevel(com.dornemex.eas.tm.td.est.LandLevelEnum item)
    {
		if (item != null) {
        setInt("landLevel", item.getValue());
		}
    }
    /**
     * 获取标准（元/年/平方米）：标准（元/年/平方米）
     */
    public BigDecimal getTaxStandard()
    {
        return getBigDecimal("taxStandard");
    }
    public void setTaxStandard(BigDecimal item)
    {
        setBigDecimal("taxStandard", item);
    }
    /**
     * 获取楼面地价：楼面地价
     */
    public BigDecimal getLandPrice()
    {
        // landPrice, usageAmount and landCost are independent BigDecimal values; usageAmount,
        // labelled as years of use, is not stored as an integer.
        return getBigDecimal("landPrice");
    }
    public void setLandPrice(BigDecimal item)
    {
        setBigDecimal("landPrice", item);
    }
    /**
     * 获取使用年限：使用年限
     */
    public BigDecimal getUsageAmount()
    {
        return getBigDecimal("usageAmount");
    }
    public void setUsageAmount(BigDecimal item)
    {
        setBigDecimal("usageAmount", item);
    }
    /**
     * 获取土地成本：土地成本
     */
    public BigDecimal getLandCost()
    {
        return getBigDecimal("landCost");
    }
    public void setLandCost(BigDecimal item)
    {
        setBigDecimal("landCost", item);
    }
    /**
     * 获取件税周期：件税周期
     */
    public com.dornemex.eas.tm.td.est.TaxCycleEnum getTaxCycle()
    {
        // The cycle is an int code read through TaxCycleEnum, the same enum the contract entry
        // uses.
        return com.dornemex.eas.tm.td.est.TaxCycleEnum.getEnum(getInt("taxCycle"));
    }
    public void setTaxCycle(com.dornemex.eas.tm.td.est.TaxCycleEnum item)
    {
		if (item != null) {
        setInt("taxCycle", item.getValue());
		}
    }
    /**
     * 获取首缴月：首缴月
     */
    public com.dornemex.eas.tm.td.est.MonthEnum getFirstPaymentMonth()
    {
        // The month is an int code mapped through MonthEnum.getEnum.
        return com.dornemex.eas.tm.td.est.MonthEnum.getEnum(getInt("firstPaymentMonth"));
    }
    public void setFirstPaymentMonth(com.dornemex.eas.tm.td.est.MonthEnum item)
    {
		if (item != null) {
        setInt("firstPaymentMonth", item.getValue());
		}
    }
    /**
     * 获取计算公式：计算公式
     */
    public com.dornemex.eas.tm.td.est.CalcFormulaInfo getCalcFormula()
    {
        // References a CalcFormulaInfo, but its expressions are not evaluated here, and taxBasis
        // below is stored rather than computed.
        return (com.dornemex.eas.tm.td.est.CalcFormulaInfo)get("calcFormula");
    }
    public void setCalcFormula(com.dornemex.eas.tm.td.est.CalcFormulaInfo item)
    {
        put("calcFormula", item);
    }
    /**
     * 获取计税依据：计税依据
     */
    public BigDecimal getTaxBasis()
    {
        return getBigDecimal("taxBasis");
    }
    public void setTaxBasis(BigDecimal item)
    {
        setBigDecimal("taxBasis", item);
    }
    /**
     * 获取纳税人身份：纳税人身份
     */
    public com.dornemex.eas.tm.td.est.taxPayerTypeEnum getTaxPayerType()
    {
        // Stored as a string code and mapped through taxPayerTypeEnum.getEnum.
        return com.dornemex.eas.tm.td.est.taxPayerTypeEnum.getEnum(getString("taxPayerType"));
    }
    public void setTaxPayerType(com.dornemex.eas.tm.td.est.taxPayerTypeEnum item)
    {
		if (item != null) {
        setString("taxPayerType", item.getValue());
		}
    }
    /**
     * 获取名称：名称
     */
    public String getName()
    {
        // The no-locale forms pass a null locale, so getName() and setName(String) use the same
        // localized "name" key as the Locale overloads.
        return getName(null);
    }
    public void setName(String item)
    {
		setName(item, null);
    }
    public String getName(java.util.Locale local )
    {
        // The map value for the locale goes through TypeConversionUtils.objToString instead of
        // getString, unlike getSimpleName.
        return TypeConversionUtils.objToString(get("name", local));
    }
    public void setName(String item, java.util.Locale local)
    {
        // Writes through the three-argument put for the given locale; the single-argument setter
        // reaches this with a null locale.
        put("name", item, local);
    }
    /**
     * 获取简称：简称
     */
    public String getSimpleName()
    {
        // simpleName is a single string with no locale variant.
        return getString("simpleName");
    }
    public void setSimpleName(String item)
    {
        setString("simpleName", item);
    }
    public BOSObjectType getBOSType()
    {
        // Fixed type string, with a new object built on each call.
        return new BOSObjectType("A4484738");
    }
}
