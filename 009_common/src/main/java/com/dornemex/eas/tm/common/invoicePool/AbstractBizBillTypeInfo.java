/*
 * Describes a business bill type as a keyed record. Its bill BOS type string, system-preset flag
 * and web view address are each read and written under a fixed string key through inherited typed
 * accessors, and getBOSType tags the record with a constant type code.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractBizBillTypeInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractBizBillTypeInfo()
    {
        this("id");
    }
    protected AbstractBizBillTypeInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 业务单据类型 's 单据类型BOSType property 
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
     * Object: 业务单据类型 's 是否系统预置 property 
     */
    public boolean isIsSystemPreset()
    {
        return getBoolean("isSystemPreset");
    }
    public void setIsSystemPreset(boolean item)
    {
        setBoolean("isSystemPreset", item);
    }
    /**
     * Object: 业务单据类型 's 单据页面地址 property 
     */
    public String getWebViewUrl()
    {
        return getString("webViewUrl");
    }
    public void setWebViewUrl(String item)
    {
        setString("webViewUrl", item);
    }
    /**
     * Builds a new BOSObjectType from the same constant on every call, so the result never depends
     * on any stored property.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("4520048F");
    }
}
