/*
 * Carries one income-tax filing entry row: the parent header, an attachment, a referenced filing
 * item, and text describing the item, its policy summary, key points, conditions and preferential
 * period. Every value is read and written under its own key in the inherited property store.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractIncomeTaxBackupEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractIncomeTaxBackupEntryInfo()
    {
        this("id");
    }
    protected AbstractIncomeTaxBackupEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:企业所得税（请报）'s 对象父亲property 
     */
    public com.dornemex.eas.tm.td.cloud.IncomeTaxNInfo getParent()
    {
        // The parent is typed as IncomeTaxNInfo, the same header type that IncomeTaxNEntryInfo
        // rows declare as their parent.
        return (com.dornemex.eas.tm.td.cloud.IncomeTaxNInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.IncomeTaxNInfo item)
    {
        put("parent", item);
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
     * Object: 企业所得税备案申请单分录 's 备案项目 property 
     */
    public com.dornemex.eas.tm.td.cloud.BackupItemInfo getBackupItem()
    {
        // The filing item is kept as an object reference, while the description and policy texts
        // below are separate string keys. Changing the item therefore does not refresh them.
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
        // The preferential period is stored as free text rather than a date or range, so no
        // validity check happens here.
        return getString("hasPreferentialTime");
    }
    public void setHasPreferentialTime(String item)
    {
        setString("hasPreferentialTime", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("8BCD7262");
    }
}
