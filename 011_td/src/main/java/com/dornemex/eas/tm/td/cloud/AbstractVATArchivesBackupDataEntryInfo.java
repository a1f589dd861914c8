/*
 * Holds one backup-data entry row of a VAT archive and stores every property in the inherited
 * value store under a string key, so each getter reads the key its setter writes. The parent
 * property ties the row to its VATArchivesInfo header. The backup data type and backup item are
 * references to other info objects, and the remaining properties are plain strings.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractVATArchivesBackupDataEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractVATArchivesBackupDataEntryInfo()
    {
        // Uses "id" as the primary-key field name; a subclass can pass a different name through
        // the protected constructor.
        this("id");
    }
    protected AbstractVATArchivesBackupDataEntryInfo(String pkField)
    {
        super(pkField);
    }
    public VATArchivesInfo getParent()
    {
        return (VATArchivesInfo)get("parent");
    }
    public void setParent(VATArchivesInfo item)
    {
        put("parent", item);
    }
    public String getAttachment()
    {
        return getString("attachment");
    }
    public void setAttachment(String item)
    {
        setString("attachment", item);
    }
    public BackupDataTypeInfo getBackupDataType()
    {
        return (BackupDataTypeInfo)get("backupDataType");
    }
    public void setBackupDataType(BackupDataTypeInfo item)
    {
        put("backupDataType", item);
    }
    public BackupItemInfo getBackupItem()
    {
        return (BackupItemInfo)get("backupItem");
    }
    public void setBackupItem(BackupItemInfo item)
    {
        put("backupItem", item);
    }
    public String getItemDescription()
    {
        return getString("itemDescription");
    }
    public void setItemDescription(String item)
    {
        setString("itemDescription", item);
    }
    public String getPolicySummarize()
    {
        return getString("policySummarize");
    }
    public void setPolicySummarize(String item)
    {
        setString("policySummarize", item);
    }
    public String getPolicyGist()
    {
        return getString("policyGist");
    }
    public void setPolicyGist(String item)
    {
        setString("policyGist", item);
    }
    public String getApplyCondition()
    {
        return getString("applyCondition");
    }
    public void setApplyCondition(String item)
    {
        setString("applyCondition", item);
    }
    /**
     * The preferential-time flag is kept as a string, not a boolean, so callers compare text
     * values.
     */
    public String getHasPreferentialTime()
    {
        return getString("hasPreferentialTime");
    }
    public void setHasPreferentialTime(String item)
    {
        setString("hasPreferentialTime", item);
    }
    /**
     * Builds a new type identifier object on every call from a fixed literal that differs from the
     * header's literal and from the other entry classes' literals.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("1CE87BE0");
    }
}
