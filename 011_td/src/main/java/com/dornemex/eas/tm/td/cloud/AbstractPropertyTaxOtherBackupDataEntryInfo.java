/*
 * Describes one backup-data row of a property-tax bill. It holds a parent link to a
 * PropertyTaxInfo, references to a backup data type and a backup item, and several free-text
 * fields. All of these are stored by key in the map inherited from CoreBillEntryBaseInfo. Nothing
 * is seeded or validated, so each getter returns whatever was last stored under its key, cast to
 * the declared type.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

/**
 * 
 *          房地产税资料备案
 *        描述(提供)：房地产税资料备案
 *        描述(接收)：房地产税资料备案
*/

public class AbstractPropertyTaxOtherBackupDataEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractPropertyTaxOtherBackupDataEntryInfo()
    {
        this("id");
    }
    /**
     * Unlike the bill classes, this constructor seeds no collections; the row holds only scalar
     * values and references.
     */
    protected AbstractPropertyTaxOtherBackupDataEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 房地产税资料备案 's 父级档案 property 
     */
    public com.dornemex.eas.tm.td.cloud.PropertyTaxInfo getParent()
    {
        // Casts the stored object to PropertyTaxInfo, so a value of any other type put under
        // "parent" makes this throw ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.PropertyTaxInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.PropertyTaxInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 房地产税资料备案 's 附件 property 
     */
    public String getAttachment()
    {
        // The attachment is kept only as a string value; this getter loads and checks no file
        // content.
        return getString("attachment");
    }
    public void setAttachment(String item)
    {
        setString("attachment", item);
    }
    /**
     * Object: 房地产税资料备案 's 资料类别 property 
     */
    public BackupDataTypeInfo getBackupDataType()
    {
        // Both reference fields are stored as whole info objects under their keys, not as id
        // strings, and are cast on read.
        return (BackupDataTypeInfo)get("backupDataType");
    }
    public void setBackupDataType(BackupDataTypeInfo item)
    {
        put("backupDataType", item);
    }
    /**
     * Object: 房地产税资料备案 's 备案资料项 property 
     */
    public BackupItemInfo getBackupItem()
    {
        return (BackupItemInfo)get("backupItem");
    }
    public void setBackupItem(BackupItemInfo item)
    {
        put("backupItem", item);
    }
    /**
     * Object: 房地产税资料备案 's 资料项说明 property 
     */
    public String getItemDescription()
    {
        return getString("itemDescription");
    }
    public void setItemDescription(String item)
    {
        setString("itemDescription", item);
    }
    /**
     * Object: 房地产税资料备案 's 政策概述 property 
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
     * Object: 房地产税资料备案 's 政策要点 property 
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
     * Object: 房地产税资料备案 's 适用条件 property 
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
     * Object: 房地产税资料备案 's 备案是否有优惠期 property 
     */
    public String getHasPreferentialTime()
    {
        // Held as a string rather than a boolean, so any text may be stored. Callers must agree on
        // the exact values they compare against.
        return getString("hasPreferentialTime");
    }
    public void setHasPreferentialTime(String item)
    {
        setString("hasPreferentialTime", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType from a fixed string each call, distinct from the string of
        // every other class here.
        return new BOSObjectType("FEB50B18");
    }
}
