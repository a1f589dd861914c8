/*
 * Holds one row of the VAT archive's second entry list, linked to its VATArchivesInfo header
 * through the parent property. It carries a TaxTransactionType matter type, a record type and a
 * record description. It also carries the same backup data type, backup item and policy text
 * properties as the backup-data entry rows. Every value lives in the inherited store under its
 * property name, so each getter and setter pair shares one key.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractVATArchivesEntrysTowInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractVATArchivesEntrysTowInfo()
    {
        this("id");
    }
    protected AbstractVATArchivesEntrysTowInfo(String pkField)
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
    public TaxTransactionType getMatterType()
    {
        // matterType is persisted as the enum's value string and turned back into a
        // TaxTransactionType through getEnum on each read.
        return TaxTransactionType.getEnum(getString("matterType"));
    }
    public void setMatterType(TaxTransactionType item)
    {
		// Passing null leaves the stored matterType unchanged, so this setter cannot clear it.
		if (item != null) {
        setString("matterType", item.getValue());
		}
    }
    public String getRecordType()
    {
        return getString("recordType");
    }
    public void setRecordType(String item)
    {
        setString("recordType", item);
    }
    public String getRecordDescription()
    {
        return getString("recordDescription");
    }
    public void setRecordDescription(String item)
    {
        setString("recordDescription", item);
    }
    public String getAttachment()
    {
        return getString("attachment");
    }
    public void setAttachment(String item)
    {
        setString("attachment", item);
    }
    /**
     * Returns the referenced BackupDataTypeInfo object itself, not a key; it is whatever was last
     * put under backupDataType.
     */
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
    public String getHasPreferentialTime()
    {
        return getString("hasPreferentialTime");
    }
    public void setHasPreferentialTime(String item)
    {
        setString("hasPreferentialTime", item);
    }
    /**
     * Each entry class returns its own type identifier literal, so this row is told apart from the
     * backup-data entry row even though the two share many properties.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("149A1F75");
    }
}
