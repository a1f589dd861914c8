/*
 * Holds a basic tax-archive bill with a paper-file flag, a company reference, a company name,
 * credit rating, status, archive type and dossier type. All are stored by key in the map inherited
 * from CoreBillBaseInfo. No collections are seeded. Enum fields are kept as raw int or string
 * values, and their setters skip null.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

/**
 * 
 *          基础档案单据
 *        描述(提供)：基础档案单据
 *        描述(接收)：基础档案单据
*/

public class AbstractTaxArchiveInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractTaxArchiveInfo()
    {
        this("id");
    }
    /**
     * Seeds nothing beyond what the base class sets up for the given primary-key field.
     */
    protected AbstractTaxArchiveInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 基础档案单据 's 纸质档案 property 
     */
    public boolean isFivouchered()
    {
        return getBoolean("Fivouchered");
    }
    public void setFivouchered(boolean item)
    {
        setBoolean("Fivouchered", item);
    }
    /**
     * Object: 基础档案单据 's 公司编码 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompanyNumber()
    {
        // Despite the key name, the stored value is a whole CompanyOrgUnitInfo object. companyName
        // is kept separately as text and is not filled from this reference here.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("companyNumber");
    }
    public void setCompanyNumber(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("companyNumber", item);
    }
    /**
     * Object: 基础档案单据 's 公司名称 property 
     */
    public String getCompanyName()
    {
        return getString("companyName");
    }
    public void setCompanyName(String item)
    {
        setString("companyName", item);
    }
    /**
     * Object: 基础档案单据 's 纳税信用等级 property 
     */
    public CreditRating getCreditRating()
    {
        // Converts the stored string code through CreditRating.getEnum on each read;
        // setCreditRating stores item.getValue() under the same key.
        return CreditRating.getEnum(getString("creditRating"));
    }
    public void setCreditRating(CreditRating item)
    {
		// A null rating is ignored, so the previous code stays stored.
		if (item != null) {
        setString("creditRating", item.getValue());
		}
    }
    /**
     * Object: 基础档案单据 's 状态 property 
     */
    public EnableStateEnum getStatus()
    {
        return EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(EnableStateEnum item)
    {
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Object: 基础档案单据 's 档案类型 property 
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
     * Unlike archiveType, the dossier type is a plain string with no enum conversion, so any text
     * is accepted.
     */
    public String getDossierType()
    {
        return getString("dossierType");
    }
    public void setDossierType(String item)
    {
        setString("dossierType", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType built from a fixed string each call.
        return new BOSObjectType("5A27B8CB");
    }
}
