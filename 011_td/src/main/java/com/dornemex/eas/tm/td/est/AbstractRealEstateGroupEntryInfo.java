/*
 * Holds one entry row of a real estate group as a keyed property bag inherited from the bill-entry
 * base, with each getter and setter reading or writing one fixed string key. Linked objects are
 * stored whole through put and get and cast back on read. Enum properties keep only their raw
 * code, a string for the tax method and an int for the tax cycle and first payment month, and each
 * read rebuilds the constant through that enum's getEnum. The realEstateGroup key points the row
 * back to its owning group record.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractRealEstateGroupEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractRealEstateGroupEntryInfo()
    {
        // Delegates so that the no-argument form passes "id" to the base class as the primary key
        // field name.
        this("id");
    }
    protected AbstractRealEstateGroupEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 房地产公司 's 分录 property 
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
     * Object:房地产公司分录's 计税项目 property 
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
     * Object: 房地产公司分录 's 计税类型 property 
     */
    public TaxMethodEnum getTaxMethod()
    {
        // The stored string code is converted on every call, so the result is whatever getEnum
        // yields for that code, including when nothing has been set yet.
        return TaxMethodEnum.getEnum(getString("taxMethod"));
    }
    public void setTaxMethod(TaxMethodEnum item)
    {
		// A null argument is skipped rather than written, so passing null leaves any earlier tax
		// method in place; the other enum setters below behave the same way.
		if (item != null) {
        setString("taxMethod", item.getValue());
		}
    }
    /**
     * Object: 房地产公司分录 's 税率% property 
     */
    public java.math.BigDecimal getTaxRate()
    {
        return getBigDecimal("taxRate");
    }
    public void setTaxRate(java.math.BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * Object: 房地产公司分录 's 计税周期 property 
     */
    public EstTaxCycleEnum getTaxCycle()
    {
        // Unlike the tax method, the cycle is kept as an int code, so getInt is used here and
        // setInt in the setter.
        return EstTaxCycleEnum.getEnum(getInt("taxCycle"));
    }
    public void setTaxCycle(EstTaxCycleEnum item)
    {
		if (item != null) {
        setInt("taxCycle", item.getValue());
		}
    }
    /**
     * Object: 房地产公司分录 's 首次交税所属月 property 
     */
    public MonthEnum getFirstPaymentMonth()
    {
        return MonthEnum.getEnum(getInt("firstPaymentMonth"));
    }
    public void setFirstPaymentMonth(MonthEnum item)
    {
		if (item != null) {
        setInt("firstPaymentMonth", item.getValue());
		}
    }
    /**
     * Object: 房地产公司分录 's 填报科目表模板 property 
     */
    public com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo getAccountTemplate()
    {
        return (com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo)get("accountTemplate");
    }
    public void setAccountTemplate(com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo item)
    {
        put("accountTemplate", item);
    }
    /**
     * Object: 房地产公司分录 's 填报申明表模板 property 
     */
    public com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo getTaxDeclareTemplate()
    {
        return (com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo)get("taxDeclareTemplate");
    }
    public void setTaxDeclareTemplate(com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo item)
    {
        put("taxDeclareTemplate", item);
    }
	public BOSObjectType getBOSType()
	{
        // A new BOSObjectType is built from the fixed code on every call rather than kept in a
        // field.
        return new BOSObjectType("59A535E0");
    }
}
