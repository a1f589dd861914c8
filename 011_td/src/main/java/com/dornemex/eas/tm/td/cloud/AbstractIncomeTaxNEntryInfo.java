/*
 * Carries one income-tax filing application entry row under an IncomeTaxNInfo header. Alongside
 * the filing item reference and its descriptive texts, it holds a filing matter code, a filing
 * data type reference, and text references to a tax return, receipt, proof of payment and
 * attachment. Each value lives under its own key in the inherited property store, and only the
 * filing matter goes through an enum code conversion.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractIncomeTaxNEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractIncomeTaxNEntryInfo()
    {
        this("id");
    }
    protected AbstractIncomeTaxNEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:企业所得税备案申请单分录's 父表头property 
     */
    public com.dornemex.eas.tm.td.cloud.IncomeTaxNInfo getParent()
    {
        return (com.dornemex.eas.tm.td.cloud.IncomeTaxNInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.IncomeTaxNInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:企业所得税备案申请单分录's 税务申报表property 
     */
    public String getDeclaration()
    {
        // The tax return, receipt and payment proof are plain strings. Nothing here checks their
        // content or links them to other records.
        return getString("declaration");
    }
    public void setDeclaration(String item)
    {
        setString("declaration", item);
    }
    /**
     * Object:企业所得税备案申请单分录's 收款单据property 
     */
    public String getReceipt()
    {
        return getString("receipt");
    }
    public void setReceipt(String item)
    {
        setString("receipt", item);
    }
    /**
     * Object:企业所得税备案申请单分录's 完税证明property 
     */
    public String getDutyPaidProof()
    {
        return getString("dutyPaidProof");
    }
    public void setDutyPaidProof(String item)
    {
        setString("dutyPaidProof", item);
    }
    /**
     * Object: 企业所得税备案申请单分录 's 备案事项 property 
     */
    public com.dornemex.eas.tm.td.cloud.ScottareItemQ getScottareType()
    {
        // Reads the string code under "scottareType" and maps it through ScottareItemQ.getEnum, so
        // the stored value is the code, not the constant.
        return com.dornemex.eas.tm.td.cloud.ScottareItemQ.getEnum(getString("scottareType"));
    }
    public void setScottareType(com.dornemex.eas.tm.td.cloud.ScottareItemQ item)
    {
		// Null is skipped, so a previously stored matter code cannot be cleared through this
		// setter.
		if (item != null) {
        setString("scottareType", item.getValue());
		}
    }
    /**
     * Object:企业所得税备案申请单分录's 附件property 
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
     * Object: 企业所得税备案申请单分录 's 备案资料类型 property 
     */
    public com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo getBackupDataType()
    {
        // The data type and the filing item are object references set independently, and nothing
        // here ties the data type to the chosen item.
        return (com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo)get("backupDataType");
    }
    public void setBackupDataType(com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo item)
    {
        put("backupDataType", item);
    }
    /**
     * Object: 企业所得税备案申请单分录 's 备案项目 property 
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
     * Object:企业所得税备案申请单分录's 备案项目说明property 
     */
    public String getItemDescription()
    {
        // These descriptive texts match the fields on IncomeTaxBackupEntryInfo but are stored
        // separately on this row. They are not filled from the backup item when it is set.
        return getString("itemDescription");
    }
    public void setItemDescription(String item)
    {
        setString("itemDescription", item);
    }
    /**
     * Object:企业所得税备案申请单分录's 政策概述property 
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
     * Object:企业所得税备案申请单分录's 政策要点property 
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
     * Object:企业所得税备案申请单分录's 适用条件property 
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
     * Object:企业所得税备案申请单分录's 享受优惠有效时间property 
     */
    public String getHasPreferentialTime()
    {
        // Free-text period; nothing here parses it.
        return getString("hasPreferentialTime");
    }
    public void setHasPreferentialTime(String item)
    {
        setString("hasPreferentialTime", item);
    }
    public BOSObjectType getBOSType()
    {
        // Each call builds a new BOSObjectType from this entry's fixed type string.
        return new BOSObjectType("1B9B52D2");
    }
}
