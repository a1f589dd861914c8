/*
 * Holds one row of the otherBackEntry collection owned by a LandUseCertificateInfo bill, storing
 * every value in the keyed property map inherited from CoreBillEntryBaseInfo. The parent,
 * backupDataType and backupItem keys hold object references read back with casts. The remaining
 * fields are text, read and written with getString and setString without checks or conversion.
 * getBOSType gives this row type its own fixed code.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractLandUseCerOtherBackDataEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractLandUseCerOtherBackDataEntryInfo()
    {
        // The no-argument constructor delegates with "id" as the primary-key field name, so both
        // constructors reach the same super call.
        this("id");
    }
    protected AbstractLandUseCerOtherBackDataEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 土地使用证暨不动产权证 's 其它后台数据 property 
     */
    public com.dornemex.eas.tm.td.cloud.LandUseCertificateInfo getParent()
    {
        // The parent reference points at the LandUseCertificateInfo whose otherBackEntry
        // collection contains this row; a stored value of another type fails here with
        // ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.LandUseCertificateInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.LandUseCertificateInfo item)
    {
        put("parent", item);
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
     * Object:土地使用证暨不动产权证's 后台数据类型 property 
     */
    public com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo getBackupDataType()
    {
        // backupDataType and backupItem are two separate references with no check in this class
        // that the item belongs to the chosen type.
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
     * Object: 土地使用证暨不动产权证 's 选项说明 property 
     */
    public String getItemDescription()
    {
        // The description text for the chosen option sits under "itemDescription", whereas the
        // backup-entry rows of the same bill use the key "desc".
        return getString("itemDescription");
    }
    public void setItemDescription(String item)
    {
        setString("itemDescription", item);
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
     * Object: 土地使用证暨不动产权证 's 执行期限 property 
     */
    public String getHasPreferentialTime()
    {
        // Returned as a String, so any period or date meaning is left to the reader of the value.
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
        // Each call returns a new BOSObjectType built from this row type's fixed code.
        return new BOSObjectType("D2103FF9");
    }
}
