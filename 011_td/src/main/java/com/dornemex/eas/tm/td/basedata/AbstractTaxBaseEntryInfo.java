package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.util.Locale;

/**
 * Tax item row of a bill, with rates, a filing period and a name per locale; its owner is held
 * under "parent".
 */
public class AbstractTaxBaseEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractTaxBaseEntryInfo()
    {
        this("id");
    }
    protected AbstractTaxBaseEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 取得  税种类型
     */
    public String getTaxItemType()
    {
        // taxItemType is a free string, separate from the TaxItemTypeInfo reference under
        // "taxItemTypeID". Nothing here keeps the two in step.
        return getString("taxItemType");
    }
    /**
     * 设置  税种类型
     * @param item 待赋值的对象
     */
    public void setTaxItemType(String item)
    {
        setString("taxItemType", item);
    }
    /**
     * 取得  确定所属纳税期限时点
     */
    public java.util.Date getTaxTypeCheckDate()
    {
        return getDate("taxTypeCheckDate");
    }
    /**
     * 设置  确定所属纳税期限时点
     * @param item 待赋值的对象
     */
    public void setTaxTypeCheckDate(java.util.Date item)
    {
        setDate("taxTypeCheckDate", item);
    }
    /**
     * 取得  纳税期限
     */
    public com.dornemex.eas.tm.td.PeriodTypeEnum getTaxPeriod()
    {
        // The filing period is kept as a string and mapped to PeriodTypeEnum on read.
        return com.dornemex.eas.tm.td.PeriodTypeEnum.getEnum(getString("taxPeriod"));
    }
    /**
     * 设置  纳税期限
     * @param item 待赋值的对象
     */
    public void setTaxPeriod(com.dornemex.eas.tm.td.PeriodTypeEnum item)
    {
        // Null is ignored and the prior period stays.
        if(item != null) {
        setString("taxPeriod", item.getValue());
		}
    }
    /**
     * 取得  税率（%）
     */
    public java.math.BigDecimal getTaxRate()
    {
        // The label marks this rate as a percentage, and the BigDecimal is stored as given with no
        // conversion.
        return getBigDecimal("taxRate");
    }
    /**
     * 设置  税率（%）
     * @param item 待赋值的对象
     */
    public void setTaxRate(java.math.BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * 取得  经营所得比例（核定征收）1
     */
    public java.math.BigDecimal getIncomeRatioOne()
    {
        // The two ratios are independent properties; nothing here relates One to Two.
        return getBigDecimal("incomeRatioOne");
    }
    /**
     * 设置  经营所得比例（核定征收）1
     * @param item 待赋值的对象
     */
    public void setIncomeRatioOne(java.math.BigDecimal item)
    {
        setBigDecimal("incomeRatioOne", item);
    }
    /**
     * 取得  经营所得比例（核定征收）2
     */
    public java.math.BigDecimal getIncomeRatioTwo()
    {
        return getBigDecimal("incomeRatioTwo");
    }
    /**
     * 设置  经营所得比例（核定征收）2
     * @param item 待赋值的对象
     */
    public void setIncomeRatioTwo(java.math.BigDecimal item)
    {
        setBigDecimal("incomeRatioTwo", item);
    }
    /**
     * 取得  父表
     */
    public com.dornemex.eas.tm.td.basedata.TaxBaseInfo getParent()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxBaseInfo)get("parent");
    }
    /**
     * 设置  父表
     * @param item 待赋值的对象
     */
    public void setParent(com.dornemex.eas.tm.td.basedata.TaxBaseInfo item)
    {
        put("parent", item);
    }
    /**
     * 取得  税种
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxItemTypeID()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxItemTypeID");
    }
    /**
     * 设置  税种
     * @param item 待赋值的对象
     */
    public void setTaxItemTypeID(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxItemTypeID", item);
    }
    /**
     * 取得  名称
     */
    public String getName()
    {
        // Delegates to getName(Locale) with a null locale.
        return getName(null);
    }
    /**
     * 设置  名称
     * @param item 待赋值的对象
     */
    public void setName(String item)
    {
        // Delegates to setName(String, Locale) with a null locale, so it writes the same "name"
        // key as the locale overload.
        setName(item, null);
    }

    /**
     * 取得  名称
     */
    public String getName(Locale local)
    {
        // Reads "name" for the given locale and converts the result to a String with
        // TypeConversionUtils.
        return com.dornemex.util.TypeConversionUtils.objToString(get("name", local));
    }
    /**
     * 设置  名称
     * @param item 待赋值的对象
     */
    public void setName(String item, Locale local)
    {
        put("name", item, local);
    }
    /**
     * 取得  简称
     */
    public String getSimpleName()
    {
        // simpleName is a plain string and has no per-locale accessors, unlike name.
        return getString("simpleName");
    }
    /**
     * 设置  简称
     * @param item 待赋值的对象
     */
    public void setSimpleName(String item)
    {
        setString("simpleName", item);
    }
    /**
     * 取得  创建时间
     */
    public java.sql.Timestamp getCreateTime()
    {
        // Both timestamps are plain properties, and this class never fills them in.
        return getTimestamp("createTime");
    }
    /**
     * 设置  创建时间
     * @param item 待赋值的对象
     */
    public void setCreateTime(java.sql.Timestamp item)
    {
        setTimestamp("createTime", item);
    }
    /**
     * 取得  最后更新时间
     */
    public java.sql.Timestamp getLastUpdateTime()
    {
        return getTimestamp("lastUpdateTime");
    }
    /**
     * 设置  最后更新时间
     * @param item 待赋值的对象
     */
    public void setLastUpdateTime(java.sql.Timestamp item)
    {
        setTimestamp("lastUpdateTime", item);
    }
    public BOSObjectType getBOSType()
    {
        // The type code is fixed for this class, and each call builds a new instance from it.
        return new BOSObjectType("A856C888");
    }
}
