/*
 * Carries one credit-grade entry row belonging to a credit-grade header, which is reached through
 * the parent property. Plain values such as year, last update date and attachment go straight into
 * the inherited property store under their own keys, while the two rating properties are stored as
 * enum codes.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractCreditGradeEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractCreditGradeEntryInfo()
    {
        this("id");
    }
    protected AbstractCreditGradeEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 纳税信誉等级分录 's 纳税信用(模块)表头 property 
     */
    public com.dornemex.eas.tm.td.cloud.CreditGradeInfo getParent()
    {
        return (com.dornemex.eas.tm.td.cloud.CreditGradeInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.CreditGradeInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:纳税信誉等级分录's 年度property 
     */
    public int getYear()
    {
        return getInt("year");
    }
    public void setYear(int item)
    {
        setInt("year", item);
    }
    /**
     * Object:纳税信誉等级分录's 信用等级property 
     */
    public com.dornemex.eas.tm.td.cloud.CreditRating getGrade()
    {
        // Reads the string code under "grade" and maps it back through CreditRating.getEnum. This
        // key is independent of the int code under "creditRating" below, so setting one leaves the
        // other unchanged.
        return com.dornemex.eas.tm.td.cloud.CreditRating.getEnum(getString("grade"));
    }
    public void setGrade(com.dornemex.eas.tm.td.cloud.CreditRating item)
    {
		// Null is skipped, leaving any earlier grade code in the store.
		if (item != null) {
        setString("grade", item.getValue());
		}
    }
    /**
     * Object:纳税信誉等级分录's 上次更新日期property 
     */
    public java.util.Date getLastUpdateDate()
    {
        return getDate("lastUpdateDate");
    }
    public void setLastUpdateDate(java.util.Date item)
    {
        setDate("lastUpdateDate", item);
    }
    /**
     * Object:纳税信誉等级分录's 证明附件property 
     */
    public String getAttachment()
    {
        return getString("attachment");
    }
    public void setAttachment(String item)
    {
        setString("attachment", item);
    }
    /**
     * Object: 纳税信誉等级分录 's 信用等级 property 
     */
    public com.dornemex.eas.tm.td.basedata.CreditRatingEnum getCreditRating()
    {
        // Uses an int code, unlike the string code used for grade, so each key is read and written
        // with its own matching typed accessor.
        return com.dornemex.eas.tm.td.basedata.CreditRatingEnum.getEnum(getInt("creditRating"));
    }
    public void setCreditRating(com.dornemex.eas.tm.td.basedata.CreditRatingEnum item)
    {
		if (item != null) {
        setInt("creditRating", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("7040F9E8");
    }
}
