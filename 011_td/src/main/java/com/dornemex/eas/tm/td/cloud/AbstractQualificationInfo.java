/*
 * Holds a qualification-certificate bill whose rows sit in a QualificationEntryCollection seeded
 * under "entrys" at construction. Header fields include a paper-file flag, a company reference,
 * status, archive type, validity and issue dates, and company type. All are kept in the inherited
 * keyed map. Enum fields are stored raw and mapped back on each read, and their setters ignore
 * null.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

/**
 * 
 *          资质证书登记
 *        描述(提供)：资质证书登记
 *        描述(接收)：资质证书登记
*/

public class AbstractQualificationInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractQualificationInfo()
    {
        this("id");
    }
    /**
     * Seeds "entrys" with an empty collection, so getEntrys has a collection to return and callers
     * add rows to it. No setter exists for that key.
     */
    protected AbstractQualificationInfo(String pkField)
    {
        super(pkField);
        put("entrys", new QualificationEntryCollection());
    }
    /**
     * Object: 资质证书登记 's 纸质档案 property 
     */
    public boolean isFivouchered()
    {
        // The key "Fivouchered" starts with a capital letter unlike the other keys, so any lookup
        // by key must match that case.
        return getBoolean("Fivouchered");
    }
    public void setFivouchered(boolean item)
    {
        setBoolean("Fivouchered", item);
    }
    /**
     * Object: 资质证书登记 's 公司 property 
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
     * Object: 资质证书登记 's 状态 property 
     */
    public EnableStateEnum getStatus()
    {
        // Reads the stored int and maps it through EnableStateEnum.getEnum; setStatus writes
        // item.getValue() as an int under the same key.
        return EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(EnableStateEnum item)
    {
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Object: 资质证书登记 's 档案类型 property 
     */
    public TaxArchiveType getArchiveType()
    {
        return TaxArchiveType.getEnum(getString("archiveType"));
    }
    public void setArchiveType(TaxArchiveType item)
    {
		if (item != null) {
        setString("archiveType", item.getValue());
		}
    }
    /**
     * Object: 资质证书登记 's 有效日期 property 
     */
    public java.util.Date getMaturityDate()
    {
        // The header's maturity and issue dates are set independently of each other and of the
        // dates on the entry rows; nothing here keeps them consistent.
        return getDate("maturityDate");
    }
    public void setMaturityDate(java.util.Date item)
    {
        setDate("maturityDate", item);
    }
    /**
     * Object: 资质证书登记 's 签发日期 property 
     */
    public java.util.Date getIssuingDate()
    {
        return getDate("issuingDate");
    }
    public void setIssuingDate(java.util.Date item)
    {
        setDate("issuingDate", item);
    }
    /**
     * Object: 资质证书登记 's 企业类型 property 
     */
    public companyType getCompanyType()
    {
        return companyType.getEnum(getString("companyType"));
    }
    public void setCompanyType(companyType item)
    {
		if (item != null) {
        setString("companyType", item.getValue());
		}
    }
    /**
     * Object: 资质证书登记 's 分录 property 
     */
    public QualificationEntryCollection getEntrys()
    {
        // Casts the value seeded in the constructor, so it throws ClassCastException only if
        // something else was later put under "entrys".
        return (QualificationEntryCollection)get("entrys");
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType from a fixed string on every call.
        return new BOSObjectType("15609B3B");
    }
}
