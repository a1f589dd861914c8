/*
 * Records, per business bill type and field, whether a field is private, whether a button is shown
 * and whether scheduling is on. Values are stored as keyed string and boolean properties on a
 * CoreBaseInfo. There is no enum conversion and no linked object; getBOSType gives a fixed type
 * code.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractPrivateFieldSchemeInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractPrivateFieldSchemeInfo()
    {
        this("id");
    }
    protected AbstractPrivateFieldSchemeInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 私有字段方案表 's 业务类型 property 
     */
    public String getBillBosType()
    {
        // The bill type is kept as a plain string rather than a BOSObjectType, so no format is
        // checked on write.
        return getString("billBosType");
    }
    public void setBillBosType(String item)
    {
        setString("billBosType", item);
    }
    /**
     * Object: 私有字段方案表 's 业务单据名称 property 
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
     * Object: 私有字段方案表 's 字段名称 property 
     */
    public String getFieldName()
    {
        return getString("fieldName");
    }
    public void setFieldName(String item)
    {
        setString("fieldName", item);
    }
    /**
     * Object:私有字段方案表's 字段别名 property 
     */
    public String getFieldAlias()
    {
        return getString("fieldAlias");
    }
    public void setFieldAlias(String item)
    {
        setString("fieldAlias", item);
    }
    /**
     * Object: 私有字段方案表 's 是否私有字段 property 
     */
    public boolean isIsPrivate()
    {
        // The three flags isPrivate, isShowBtn and isScheduled are independent booleans, each
        // under its own key; no rule here ties them together.
        return getBoolean("isPrivate");
    }
    public void setIsPrivate(boolean item)
    {
        setBoolean("isPrivate", item);
    }
    /**
     * Object: 私有字段方案表 's 是否显示按钮 property 
     */
    public boolean isIsShowBtn()
    {
        return getBoolean("isShowBtn");
    }
    public void setIsShowBtn(boolean item)
    {
        setBoolean("isShowBtn", item);
    }
    /**
     * Object:私有字段方案表's 是否启用定时器 property
     */
    public boolean isIsScheduled()
    {
        return getBoolean("isScheduled");
    }
    public void setIsScheduled(boolean item)
    {
        setBoolean("isScheduled", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // A new BOSObjectType is created on each call from a fixed code.
        return new BOSObjectType("81C076C2");
    }
}
