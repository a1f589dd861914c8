/*
 * Describes one qualification-certificate row owned by a QualificationInfo. It stores the
 * certificate number, issue and due dates, two attachment strings and a company type by key in the
 * inherited entry map. The company type is kept as its string value and converted through
 * companyType.getEnum when read.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

/**
 * 
 *          资质登记分录
 *        描述(提供)：资质登记分录
 *        描述(接收)：资质登记分录
*/

public class AbstractQualificationEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractQualificationEntryInfo()
    {
        this("id");
    }
    /**
     * Seeds nothing, so every field reads as whatever the base map returns for an unset key until
     * it is set.
     */
    protected AbstractQualificationEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 资质登记分录 's 父级档案 property 
     */
    public com.dornemex.eas.tm.td.cloud.QualificationInfo getParent()
    {
        return (com.dornemex.eas.tm.td.cloud.QualificationInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.QualificationInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 资质登记分录 's 资质证书编号 property 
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
     * Object: 资质登记分录 's 签发日期 property 
     */
    public java.util.Date getIssuingDate()
    {
        // Issue and due dates are stored independently; nothing here checks that the issue date
        // comes before the due date.
        return getDate("issuingDate");
    }
    public void setIssuingDate(java.util.Date item)
    {
        setDate("issuingDate", item);
    }
    /**
     * Object: 资质登记分录 's 到期日 property 
     */
    public java.util.Date getDueData()
    {
        // Uses the key "dueData" for both read and write, so any other code that addresses this
        // field by key must use that exact spelling.
        return getDate("dueData");
    }
    public void setDueData(java.util.Date item)
    {
        setDate("dueData", item);
    }
    /**
     * Object: 资质登记分录 's 资质文件 property 
     */
    public String getCerAttachment()
    {
        return getString("cerAttachment");
    }
    public void setCerAttachment(String item)
    {
        setString("cerAttachment", item);
    }
    /**
     * Object: 资质登记分录 's 审核文件 property 
     */
    public String getAppAttachment()
    {
        return getString("appAttachment");
    }
    public void setAppAttachment(String item)
    {
        setString("appAttachment", item);
    }
    /**
     * Object: 资质登记分录 's 企业类型 property 
     */
    public companyType getCompanyType()
    {
        // Converts the stored string back through companyType.getEnum on every read; no enum
        // object is cached.
        return companyType.getEnum(getString("companyType"));
    }
    public void setCompanyType(companyType item)
    {
		// A null argument leaves the stored value unchanged, so the company type cannot be cleared
		// through this setter.
		if (item != null) {
        setString("companyType", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType built from a fixed string on each call.
        return new BOSObjectType("2E7649F7");
    }
}
