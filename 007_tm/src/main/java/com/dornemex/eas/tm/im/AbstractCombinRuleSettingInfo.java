/*
 * Holds one merge-rule setting record as named values kept in the inherited DataBaseInfo
 * accessors, and each getter or setter reads or writes exactly one key with no logic between them.
 * The combine and split field lists and their display names are stored as plain strings. The
 * status enum is stored as its int value and rebuilt on read.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractCombinRuleSettingInfo extends DataBaseInfo implements Serializable 
{
    public AbstractCombinRuleSettingInfo()
    {
        // The no-argument constructor names "id" as the primary-key field passed up to
        // DataBaseInfo.
        this("id");
    }
    /**
     * Lets a subclass pick a different primary-key field name than "id".
     */
    protected AbstractCombinRuleSettingInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 合并规则设置 's ruleName 属性
     */
    public String getRuleName()
    {
        return getString("ruleName");
    }
    public void setRuleName(String item)
    {
        setString("ruleName", item);
    }
    /**
     * Object: 合并规则设置 's billName 属性
     */
    public String getBillName()
    {
        return getString("billName");
    }
    public void setBillName(String item)
    {
        setString("billName", item);
    }
    /**
     * Object: 合并规则设置 's billBosType 属性
     */
    public String getBillBosType()
    {
        return getString("billBosType");
    }
    public void setBillBosType(String item)
    {
        setString("billBosType", item);
    }
    /**
     * Object: 合并规则设置 's combinFields 属性
     */
    public String getCombinFields()
    {
        return getString("combinFields");
    }
    public void setCombinFields(String item)
    {
        // The field list and its display-name string are separate keys, so a caller changing one
        // must update the other itself.
        setString("combinFields", item);
    }
    /**
     * Object: 合并规则设置 's combinFieldsName 属性
     */
    public String getCombinFieldsName()
    {
        return getString("combinFieldsName");
    }
    public void setCombinFieldsName(String item)
    {
        setString("combinFieldsName", item);
    }
    /**
     * Object: 合并规则设置 's isInTax 属性
     */
    public boolean isIsInTax()
    {
        return getBoolean("isInTax");
    }
    public void setIsInTax(boolean item)
    {
        setBoolean("isInTax", item);
    }
    /**
     * Object:合并规则设置's 状态 property 
     */
    public com.dornemex.eas.tm.im.CombinRuleStatusEnum getStatus()
    {
        // Only the int is persisted, and getEnum turns it back into a CombinRuleStatusEnum on
        // every read.
        return com.dornemex.eas.tm.im.CombinRuleStatusEnum.getEnum(getInt("status"));
    }
    public void setStatus(com.dornemex.eas.tm.im.CombinRuleStatusEnum item)
    {
		// A null argument is ignored, so the previously stored status stays in place rather than
		// being cleared.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Object: 合并规则设置 's splitFields 属性
     */
    public String getSplitFields()
    {
        return getString("splitFields");
    }
    public void setSplitFields(String item)
    {
        setString("splitFields", item);
    }
    /**
     * Object: 合并规则设置 's splitFieldsName 属性
     */
    public String getSplitFieldsName()
    {
        return getString("splitFieldsName");
    }
    public void setSplitFieldsName(String item)
    {
        setString("splitFieldsName", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType on each call from the same fixed type code.
        return new BOSObjectType("D4C58B67");
    }
}
