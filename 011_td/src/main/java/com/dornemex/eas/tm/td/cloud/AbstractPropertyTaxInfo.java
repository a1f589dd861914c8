/*
 * Holds a property-tax bill as a keyed property map inherited from CoreBillBaseInfo. Scalar fields
 * and references are read and written by string key. Five entry collections are seeded when the
 * object is built. Enum fields are stored as their raw int or string value and turned back into
 * enum objects on each read.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

/**
 * 
 *        描述(提供)：房地产税
 *        描述(接收)：房地产税
*/

public class AbstractPropertyTaxInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractPropertyTaxInfo()
    {
        // Passes "id" as the primary-key field name to the protected constructor, so both
        // constructors end in the same seeding code.
        this("id");
    }
    /**
     * Puts an empty collection under each entry key before any caller can read it. The read-only
     * collection getters below then always find a collection to cast and return. No setters exist
     * for these keys, so callers add rows to the seeded collection instead of replacing it.
     */
    protected AbstractPropertyTaxInfo(String pkField)
    {
        super(pkField);
        put("roomCerEntry", new PropertyRoomCerEntryCollection());
        put("rentalEntry", new PropertyRentalEntryCollection());
        put("estateCerEntry", new PropertyEstateCerEntryCollection());
        put("otherBackupEntry", new PropertyTaxOtherBackupDataEntryCollection());
        put("backupEntry", new PropertyBackupDataEntryCollection());
    }
    /**
     * Object: 房地产税 's 公司 property 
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
     * Object: 房地产税 's 状态 property 
     */
    public EnableStateEnum getStatus()
    {
        return EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(EnableStateEnum item)
    {
		// A null argument is ignored, so this setter cannot clear the status; the int stored
		// earlier stays in place.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Object: 房地产税 's 档案类型 property 
     */
    public TaxArchiveType getArchiveType()
    {
        // Reads the stored string code and maps it back through TaxArchiveType.getEnum.
        // setArchiveType writes item.getValue() under the same key, which keeps the two in step.
        return TaxArchiveType.getEnum(getString("archiveType"));
    }
    public void setArchiveType(TaxArchiveType item)
    {
		if (item != null) {
        setString("archiveType", item.getValue());
		}
    }
    /**
     * Object: 房地产税 's 资料备案 property 
     */
    public PropertyBackupDataEntryCollection getBackupEntry()
    {
        return (PropertyBackupDataEntryCollection)get("backupEntry");
    }
    /**
     * Object: 房地产税 's 不动产证分录 property 
     */
    public PropertyEstateCerEntryCollection getEstateCerEntry()
    {
        return (PropertyEstateCerEntryCollection)get("estateCerEntry");
    }
    /**
     * Object: 房地产税 's 租赁合同分录 property 
     */
    public PropertyRentalEntryCollection getRentalEntry()
    {
        return (PropertyRentalEntryCollection)get("rentalEntry");
    }
    /**
     * Object: 房地产税 's 房产证分录 property 
     */
    public PropertyRoomCerEntryCollection getRoomCerEntry()
    {
        return (PropertyRoomCerEntryCollection)get("roomCerEntry");
    }
    /**
     * Object: 房地产税 's 其他资料备案 property 
     */
    public PropertyTaxOtherBackupDataEntryCollection getOtherBackupEntry()
    {
        return (PropertyTaxOtherBackupDataEntryCollection)get("otherBackupEntry");
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType built from a fixed string on every call. That string differs
        // from the one used by each other class here.
        return new BOSObjectType("16A3FDE2");
    }
}
