/*
 * Describes one progress record under a tax-inspection entry. It stores a link to its owning
 * TaxInspectEntryInfo, progress text, an update timestamp, an attachment count and a remark, all
 * by key in the inherited entry map. Records of this type sit in the TaxInspectDetailCollection
 * that the entry seeds under "detail".
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

/**
 * 
 *        税检明细基础资料（手录）：推进情况
 *        描述(提供)：税检推进情况
 *        描述(接收)：税检推进情况
*/

public class AbstractTaxInspectDetailInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractTaxInspectDetailInfo()
    {
        this("id");
    }
    /**
     * Seeds no collections; a new record has no owning entry until setParent1 is called.
     */
    protected AbstractTaxInspectDetailInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 推进情况 's 父级档案 property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxInspectEntryInfo getParent1()
    {
        // Links to its owning entry under the key "parent1" rather than "parent", so code that
        // walks from a record to its entry must use getParent1.
        return (com.dornemex.eas.tm.td.cloud.TaxInspectEntryInfo)get("parent1");
    }
    public void setParent1(com.dornemex.eas.tm.td.cloud.TaxInspectEntryInfo item)
    {
        put("parent1", item);
    }
    /**
     * Object: 推进情况 's 推进情况 property 
     */
    public String getProgressInstruction()
    {
        return getString("progressInstruction");
    }
    public void setProgressInstruction(String item)
    {
        setString("progressInstruction", item);
    }
    /**
     * Object: 推进情况 's 更新时间 property 
     */
    public java.sql.Timestamp getUpdateTime()
    {
        // The update time is stored as set and is not refreshed automatically when other fields
        // change.
        return getTimestamp("updateTime");
    }
    public void setUpdateTime(java.sql.Timestamp item)
    {
        setTimestamp("updateTime", item);
    }
    /**
     * Object: 推进情况 's 附件个数 property 
     */
    public int getAttachmentNum()
    {
        // The attachment count is an int stored as given. It is not computed from any attachment
        // here, so callers keep it in step themselves.
        return getInt("attachmentNum");
    }
    public void setAttachmentNum(int item)
    {
        setInt("attachmentNum", item);
    }
    /**
     * Object: 推进情况 's 备注 property 
     */
    public String getDescription()
    {
        return getString("description");
    }
    public void setDescription(String item)
    {
        setString("description", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType built from a fixed string each call.
        return new BOSObjectType("207B74CE");
    }
}
