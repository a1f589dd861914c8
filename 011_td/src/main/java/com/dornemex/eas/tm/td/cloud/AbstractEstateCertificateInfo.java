/*
 * Holds a land-use certificate header with its entry rows, a voucher flag, a company, an archive
 * type, a status and a lessee type. The entry collection is created when the object is
 * constructed. The other values are read and written under their own keys in the inherited
 * property store.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

public class AbstractEstateCertificateInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractEstateCertificateInfo()
    {
        this("id");
    }
    protected AbstractEstateCertificateInfo(String pkField)
    {
        super(pkField);
        // Creating the collection here gives getEntrys something to return before any rows are
        // added.
        put("entrys", new com.dornemex.eas.tm.td.cloud.EstateCertificateEntryCollection());
    }
    /**
     * Object: 土地使用证（契税） 's 分录 property 
     */
    public com.dornemex.eas.tm.td.cloud.EstateCertificateEntryCollection getEntrys()
    {
        return (com.dornemex.eas.tm.td.cloud.EstateCertificateEntryCollection)get("entrys");
    }
    /**
     * Object:土地使用证(契税)'s 房产证是否已暂估凭证property 
     */
    public boolean isFivouchered()
    {
        // The key is "Fivouchered" with a capital F, not the lower-case form of the accessor name.
        return getBoolean("Fivouchered");
    }
    public void setFivouchered(boolean item)
    {
        setBoolean("Fivouchered", item);
    }
    /**
     * Object:土地使用证(契税)'s 所属公司property 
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
     * Object:土地使用证(契税)'s 档案类型property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxArchiveType getArchiveType()
    {
        return com.dornemex.eas.tm.td.cloud.TaxArchiveType.getEnum(getString("archiveType"));
    }
    public void setArchiveType(com.dornemex.eas.tm.td.cloud.TaxArchiveType item)
    {
		if (item != null) {
        setString("archiveType", item.getValue());
		}
    }
    /**
     * Object: 土地使用证（契税） 's 业务状态 property 
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getStatus()
    {
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
		// Null is ignored, keeping the earlier status code.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Object:土地使用证(契税)'s 个人承租/单位承租property 
     */
    public String getType()
    {
        // The lessee kind (individual or unit, per the property comment) is free text rather than
        // an enum, so nothing here limits it to those two values.
        return getString("type");
    }
    public void setType(String item)
    {
        setString("type", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("2C295DF7");
    }
}
