/*
 * Stores the outcome of one tax calculation as a DataBaseInfo record in the inherited keyed map.
 * The record ties the result to a company, an estate group, a tax period and a first-to-last
 * period range, and a tax item type. It also links a real estate, a land parcel and a rental
 * estate with its contract number. Alongside these it holds numeric inputs such as rented area and
 * rent, the tax basis, the formula text shown to users, the tax amount and a result string. Both
 * enum properties, tax method and period type, are stored as string codes.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 计算记录(EstCalculateRecord)
 */
@SuppressWarnings("serial")
public class AbstractEstCalculateRecordInfo extends DataBaseInfo implements Serializable 
{
    public AbstractEstCalculateRecordInfo()
    {
        // "id" is passed up as the primary key field name.
        this("id");
    }
    protected AbstractEstCalculateRecordInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取公司：公司
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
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
     * 获取税款期间：税款期间
     */
    public com.dornemex.eas.basedata.assistant.PeriodInfo getTaxPeriod()
    {
        // taxPeriod, firstPeriod and lastPeriod are three separate PeriodInfo references; nothing
        // here checks that the tax period lies between the first and last periods.
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("taxPeriod");
    }
    public void setTaxPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("taxPeriod", item);
    }
    /**
     * 获取起始期间：起始期间
     */
    public com.dornemex.eas.basedata.assistant.PeriodInfo getFirstPeriod()
    {
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("firstPeriod");
    }
    public void setFirstPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("firstPeriod", item);
    }
    /**
     * 获取截至期间：截至期间
     */
    public com.dornemex.eas.basedata.assistant.PeriodInfo getLastPeriod()
    {
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("lastPeriod");
    }
    public void setLastPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("lastPeriod", item);
    }
    /**
     * 获取税种类别：税种类别
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxItemType()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxItemType");
    }
    public void setTaxItemType(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxItemType", item);
    }
    /**
     * 获取计税方式：计税方式
     */
    public com.dornemex.eas.tm.td.est.TaxMethodEnum getTaxMethod()
    {
        // Stored as a string code and converted through TaxMethodEnum.getEnum, the same enum and
        // key name that the calculation formula uses.
        return com.dornemex.eas.tm.td.est.TaxMethodEnum.getEnum(getString("taxMethod"));
    }
    public void setTaxMethod(com.dornemex.eas.tm.td.est.TaxMethodEnum item)
    {
		// A null method leaves the stored code unchanged.
		if (item != null) {
        setString("taxMethod", item.getValue());
		}
    }
    /**
     * 获取类型：类型
     */
    public com.dornemex.eas.tm.td.PeriodTypeEnum getPeriodType()
    {
        // PeriodTypeEnum comes from the parent td package, not from est.
        return com.dornemex.eas.tm.td.PeriodTypeEnum.getEnum(getString("periodType"));
    }
    public void setPeriodType(com.dornemex.eas.tm.td.PeriodTypeEnum item)
    {
		// Null is skipped, so the earlier period type stays.
		if (item != null) {
        setString("periodType", item.getValue());
		}
    }
    /**
     * 获取房地名称：房地名称
     */
    public com.dornemex.eas.tm.td.est.RealEstateInfo getRealEstate()
    {
        return (com.dornemex.eas.tm.td.est.RealEstateInfo)get("realEstate");
    }
    public void setRealEstate(com.dornemex.eas.tm.td.est.RealEstateInfo item)
    {
        put("realEstate", item);
    }
    /**
     * 获取宗地名称：宗地名称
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
     * 获取出租面积：出租面积
     */
    public BigDecimal getRentArea()
    {
        // rentArea and rentOriginalValue are plain BigDecimal values; these accessors do no
        // scaling or rounding.
        return getBigDecimal("rentArea");
    }
    public void setRentArea(BigDecimal item)
    {
        setBigDecimal("rentArea", item);
    }
    /**
     * 获取租金：租金
     */
    public BigDecimal getRentOriginalValue()
    {
        return getBigDecimal("rentOriginalValue");
    }
    public void setRentOriginalValue(BigDecimal item)
    {
        setBigDecimal("rentOriginalValue", item);
    }
    /**
     * 获取合同名称：合同名称
     */
    public com.dornemex.eas.tm.td.est.RentalEstateInfo getRentalEstate()
    {
        // The label calls this the contract name, but the value is a RentalEstateInfo object; the
        // contract number is held separately under "contractNumber".
        return (com.dornemex.eas.tm.td.est.RentalEstateInfo)get("rentalEstate");
    }
    public void setRentalEstate(com.dornemex.eas.tm.td.est.RentalEstateInfo item)
    {
        put("rentalEstate", item);
    }
    /**
     * 获取合同号：合同号
     */
    public String getContractNumber()
    {
        return getString("contractNumber");
    }
    public void setContractNumber(String item)
    {
        setString("contractNumber", item);
    }
    /**
     * 获取计税依据：计税依据
     */
    public BigDecimal getTaxBasis()
    {
        // taxBasis is only stored here; these accessors never evaluate taxBasisExpr to produce it.
        return getBigDecimal("taxBasis");
    }
    public void setTaxBasis(BigDecimal item)
    {
        setBigDecimal("taxBasis", item);
    }
    /**
     * 获取计算公式：计算公式
     */
    public String getDisplayExpr()
    {
        // displayExpr and taxBasisExpr are independent string keys; setting one does not change
        // the other.
        return getString("displayExpr");
    }
    public void setDisplayExpr(String item)
    {
        setString("displayExpr", item);
    }
    /**
     * 获取税款金额：税款金额
     */
    public BigDecimal getTaxAmount()
    {
        return getBigDecimal("taxAmount");
    }
    /**
     * taxAmount is a BigDecimal while calculateResult is a free string, so the numeric amount and
     * any result text must each be set on their own.
     */
    public void setTaxAmount(BigDecimal item)
    {
        setBigDecimal("taxAmount", item);
    }
    /**
     * 获取计算结果：计算结果
     */
    public String getCalculateResult()
    {
        return getString("calculateResult");
    }
    public void setCalculateResult(String item)
    {
        setString("calculateResult", item);
    }
    /**
     * 获取公式：公式
     */
    public String getTaxBasisExpr()
    {
        return getString("taxBasisExpr");
    }
    public void setTaxBasisExpr(String item)
    {
        setString("taxBasisExpr", item);
    }
    public BOSObjectType getBOSType()
    {
        // Fixed type string, with a new object built on each call.
        return new BOSObjectType("9E3F8034");
    }
}
