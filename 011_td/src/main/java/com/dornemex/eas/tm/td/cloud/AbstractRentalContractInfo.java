/*
 * Holds a rental-contract filing bill. Its contract rows live in a RentalContractEntryCollection
 * seeded under "entrys". Header fields (paper-file flag, company, archive type, status) sit beside
 * the rows in the inherited keyed map. Enum setters ignore null, and enum getters convert the
 * stored value on each read.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

/**
 * 
 *        描述(提供)：租赁合同备案登记表
 *        描述(接收)：租赁合同备案登记表
*/

public class AbstractRentalContractInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractRentalContractInfo()
    {
        this("id");
    }
    /**
     * Puts an empty entry collection in place at construction, so getEntrys can return it without
     * a null check. Rows are added to that collection, since there is no setter for it.
     */
    protected AbstractRentalContractInfo(String pkField)
    {
        super(pkField);
        put("entrys", new RentalContractEntryCollection());
    }
    /**
     * Object: 租赁合同备案登记表 's 分录 property 
     */
    public RentalContractEntryCollection getEntrys()
    {
        return (RentalContractEntryCollection)get("entrys");
    }
    /**
     * Object: 租赁合同备案登记表 's 纸质档案 property 
     */
    public boolean isFivouchered()
    {
        // The key "Fivouchered" is capitalized, and lookups by key must use the same case.
        return getBoolean("Fivouchered");
    }
    public void setFivouchered(boolean item)
    {
        setBoolean("Fivouchered", item);
    }
    /**
     * Object: 租赁合同备案登记表 's 公司 property 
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
     * Object: 租赁合同备案登记表 's 档案类型 property 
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
     * Object: 租赁合同备案登记表 's 状态 property 
     */
    public EnableStateEnum getStatus()
    {
        return EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(EnableStateEnum item)
    {
		// A null status is skipped, so the stored int cannot be cleared through this setter.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType from a fixed string on every call.
        return new BOSObjectType("986B3A8A");
    }
}
