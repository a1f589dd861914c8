/*
 * Holds one backup-data row of a PropertyTaxInfo bill, keeping every value in the keyed property
 * map inherited from CoreBillEntryBaseInfo. The parent, backupDataType and backupItem keys store
 * object references read back with casts. The remaining fields are text passed straight through
 * getString and setString, using the same keys as the land-certificate backup row, including
 * "desc" for the note. getBOSType supplies this row type's fixed code.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractPropertyBackupDataEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractPropertyBackupDataEntryInfo()
    {
        // Delegates with "id" as the primary-key field name so both constructors end in the same
        // super call.
        this("id");
    }
    protected AbstractPropertyBackupDataEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 房产税 's 后台数据分录 property 
     */
    public com.dornemex.eas.tm.td.cloud.PropertyTaxInfo getParent()
    {
        // Links the row to its PropertyTaxInfo owner; a stored value of another type fails at this
        // cast.
        return (com.dornemex.eas.tm.td.cloud.PropertyTaxInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.PropertyTaxInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:房产税's 后台数据类型 property 
     */
    public com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo getBackupDataType()
    {
        // backupDataType and backupItem are independent references, and this class does not check
        // that the item belongs to the selected type.
        return (com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo)get("backupDataType");
    }
    public void setBackupDataType(com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo item)
    {
        put("backupDataType", item);
    }
    /**
     * Object:房产税's 后台数据选项 property 
     */
    public com.dornemex.eas.tm.td.cloud.BackupItemInfo getBackupItem()
    {
        return (com.dornemex.eas.tm.td.cloud.BackupItemInfo)get("backupItem");
    }
    public void setBackupItem(com.dornemex.eas.tm.td.cloud.BackupItemInfo item)
    {
        put("backupItem", item);
    }
    /**
     * Object: 房产税 's 说明 property 
     */
    public String getDesc()
    {
        // The note lives under "desc", the same key used by LandUseCertificateBackupEntryInfo,
        // rather than "itemDescription".
        return getString("desc");
    }
    public void setDesc(String item)
    {
        setString("desc", item);
    }
    /**
     * Object: 房产税 's 政策概述 property 
     */
    public String getPolicySummarize()
    {
        return getString("policySummarize");
    }
    public void setPolicySummarize(String item)
    {
        setString("policySummarize", item);
    }
    /**
     * Object: 房产税 's 政策文件要点 property 
     */
    public String getPolicyGist()
    {
        return getString("policyGist");
    }
    public void setPolicyGist(String item)
    {
        setString("policyGist", item);
    }
    /**
     * Object: 房产税 's 享受条件(适用范围)简要介绍 property 
     */
    public String getApplyCondition()
    {
        return getString("applyCondition");
    }
    public void setApplyCondition(String item)
    {
        setString("applyCondition", item);
    }
    /**
     * Object: 房产税 's 附件 property 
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
     * Object: 房产税 's 执行期限 property 
     */
    public String getHasPreferentialTime()
    {
        // Kept as a String, so any period or date meaning is interpreted by whoever reads it.
        return getString("hasPreferentialTime");
    }
    public void setHasPreferentialTime(String item)
    {
        setString("hasPreferentialTime", item);
    }
    /**
     * Object:该类的类型
     */
    @Override
    public BOSObjectType getBOSType()
    {
        // Each call builds a new BOSObjectType from this row type's fixed code.
        return new BOSObjectType("E94F0AFD");
    }
}
