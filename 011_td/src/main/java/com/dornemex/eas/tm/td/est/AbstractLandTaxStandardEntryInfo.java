/*
 * Holds one row of a land tax standard table as a bill entry: a land level, an annual
 * per-square-metre tax standard and an estate group, each under its own key in the inherited map.
 * The level is stored as an int code.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 土地税标准设置明细(LandTaxStandardEntry)
 */
@SuppressWarnings("serial")
public class AbstractLandTaxStandardEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractLandTaxStandardEntryInfo()
    {
        // "id" is passed as the primary key field name.
        this("id");
    }
    protected AbstractLandTaxStandardEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取土地等级：土地等级
     */
    public com.dornemex.eas.tm.td.est.LandLevelEnum getLandLevel()
    {
        return com.dornemex.eas.tm.td.est.LandLevelEnum.getEnum(getInt("landLevel"));
    }
    public void setLandLevel(com.dornemex.eas.tm.td.est.LandLevelEnum item)
    {
		// A null level is skipped, keeping the earlier code.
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
    public BOSObjectType getBOSType()
    {
        // Same fixed type string on every call.
        return new BOSObjectType("F4179858");
    }
}
