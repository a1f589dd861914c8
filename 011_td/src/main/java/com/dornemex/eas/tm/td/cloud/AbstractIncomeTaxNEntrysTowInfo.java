/*
 * Holds one child row of an IncomeTaxNInfo bill, keeping every value in the keyed property map
 * inherited from CoreBillEntryBaseInfo. Each getter reads one named key and each setter writes it,
 * with no validation and no derived values. The parent and backupItem keys hold object references
 * that are read back with a cast. matterType is stored as its enum's string value and rebuilt into
 * a TaxTransactionType on every read. getBOSType supplies the fixed type code for this row type.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractIncomeTaxNEntrysTowInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractIncomeTaxNEntrysTowInfo()
    {
        // The public constructor fixes the primary-key field name to "id" and passes it through
        // the protected constructor, so both ways of building the row end in the same super call.
        this("id");
    }
    protected AbstractIncomeTaxNEntrysTowInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 所得税N条目 's 所得税N分录2 property 
     */
    public com.dornemex.eas.tm.td.cloud.IncomeTaxNInfo getParent()
    {
        // The cast is checked only on read: a value put under "parent" that is not an
        // IncomeTaxNInfo fails here with ClassCastException, not when it was stored.
        return (com.dornemex.eas.tm.td.cloud.IncomeTaxNInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.IncomeTaxNInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:所得税N条目's 涉税事项 property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxTransactionType getMatterType()
    {
        // Only the string code is kept, so each call converts it again through
        // TaxTransactionType.getEnum; the enum instance passed to the setter is not what comes
        // back.
        return com.dornemex.eas.tm.td.cloud.TaxTransactionType.getEnum(getString("matterType"));
    }
    public void setMatterType(com.dornemex.eas.tm.td.cloud.TaxTransactionType item)
    {
		// A null argument is ignored rather than clearing the field. After setMatterType(x) and
		// then setMatterType(null), the key still holds x's string value.
		if (item != null) {
        setString("matterType", item.getValue());
		}
    }
    /**
     * Object: 所得税N条目 's 备案类型 property 
     */
    public String getRecordType()
    {
        return getString("recordType");
    }
    public void setRecordType(String item)
    {
        setString("recordType", item);
    }
    /**
     * Object: 所得税N条目 's 备案说明 property 
     */
    public String getRecordDescription()
    {
        return getString("recordDescription");
    }
    public void setRecordDescription(String item)
    {
        setString("recordDescription", item);
    }
    /**
     * Object: 所得税N条目 's 附件 property 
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
     * Object:所得税N条目 's 后台数据选项 property 
     */
    public com.dornemex.eas.tm.td.cloud.BackupItemInfo getBackupItem()
    {
        // Unlike the text fields around it, this goes through get/put with a cast instead of
        // getString, because the stored value is a BackupItemInfo object.
        return (com.dornemex.eas.tm.td.cloud.BackupItemInfo)get("backupItem");
    }
    public void setBackupItem(com.dornemex.eas.tm.td.cloud.BackupItemInfo item)
    {
        put("backupItem", item);
    }
    /**
     * Object: 所得税N条目 's 选项说明 property 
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
     * Object: 所得税N条目 's 政策概述 property 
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
     * Object: 所得税N条目 's 政策文件要点 property 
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
     * Object: 所得税N条目 's 享受条件(适用范围)简要介绍 property 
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
     * Object: 所得税N条目 's 执行期限 property 
     */
    public String getHasPreferentialTime()
    {
        // The value is kept and returned as a String, so any date or period meaning it carries is
        // left to the code that reads it.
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
        // Each call builds a new BOSObjectType from the same fixed code string, overriding the
        // type reported by the base class.
        return new BOSObjectType("656729BB");
    }
}
