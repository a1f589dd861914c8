/*
 * Holds one row of the backupEntrys collection owned by a LandUseCertificateInfo bill, with every
 * value kept in the keyed property map inherited from CoreBillEntryBaseInfo. The parent,
 * backupDataType and backupItem keys store object references read back with casts; the text fields
 * are plain getString and setString calls. The field set matches the other-backup-data row except
 * that the free-text note is stored under "desc". getBOSType supplies this row type's fixed code.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractLandUseCertificateBackupEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractLandUseCertificateBackupEntryInfo()
    {
        // Delegates with "id" as the primary-key field name so both constructors end in the same
        // super call.
        this("id");
    }
    protected AbstractLandUseCertificateBackupEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 土地使用证暨不动产权证 's 备案信息 property 
     */
    public com.dornemex.eas.tm.td.cloud.LandUseCertificateInfo getParent()
    {
        // The cast means a non-LandUseCertificateInfo value stored under "parent" surfaces here as
        // ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.LandUseCertificateInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.LandUseCertificateInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:土地使用证暨不动产权证's 后台数据类型 property 
     */
    public com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo getBackupDataType()
    {
        // backupDataType and backupItem are stored independently; nothing in this class checks
        // that the item belongs to the type.
        return (com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo)get("backupDataType");
    }
    public void setBackupDataType(com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo item)
    {
        put("backupDataType", item);
    }
    /**
     * Object:土地使用证暨不动产权证's 后台数据选项 property 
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
     * Object: 土地使用证暨不动产权证 's 说明 property 
     */
    public String getDesc()
    {
        // The note is stored under "desc", not "itemDescription" as in
        // LandUseCerOtherBackDataEntryInfo, so code handling both row types must use the matching
        // key or getter for each.
        return getString("desc");
    }
    public void setDesc(String item)
    {
        setString("desc", item);
    }
    /**
     * Object: 土地使用证暨不动产权证 's 政策概述 property 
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
     * Object: 土地使用证暨不动产权证 's 政策文件要点 property 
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
     * Object: 土地使用证暨不动产权证 's 享受条件(适用范围)简要介绍 property 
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
     * Object: 土地使用证暨不动产权证 's 附件 property 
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
     * Object: 土地使用证暨不动产权证 's 执行期限 property 
     */
    public String getHasPreferentialTime()
    {
        // Kept as a String, so any date or period meaning is left to the caller that reads it.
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
        // Returns a new BOSObjectType on each call, built from this row type's fixed code.
        return new BOSObjectType("33CBE1C1");
    }
}
