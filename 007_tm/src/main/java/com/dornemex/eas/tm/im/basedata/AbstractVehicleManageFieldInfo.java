/*
 * Typed accessors over the key-value store inherited from DataBaseInfo. Each getter and setter
 * pair reads and writes one string or boolean entry under a fixed key, such as "dataType" or
 * "fieldStr1". The enum-valued field is stored as the enum's value string and converted on every
 * read and write. The no-argument constructor sets the primary key field name to "id".
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractVehicleManageFieldInfo extends DataBaseInfo implements Serializable 
{
    public AbstractVehicleManageFieldInfo()
    {
        // Delegates to the protected constructor, which lets subclasses choose another primary key
        // field name.
        this("id");
    }
    protected AbstractVehicleManageFieldInfo(String pkField)
    {
        super(pkField);
    }
    /**
     字段类型 getter方法
     */
    public com.dornemex.eas.tm.im.basedata.DataTypeEnum getDataType()
    {
        // Converts the stored string back through DataTypeEnum.getEnum on every call; the enum is
        // not cached in this object.
        return com.dornemex.eas.tm.im.basedata.DataTypeEnum.getEnum(getString("dataType"));
    }
    /**
     字段类型 setter方法
     */
    public void setDataType(com.dornemex.eas.tm.im.basedata.DataTypeEnum item)
    {
        // A null argument is silently ignored and the previously stored value stays, so this
        // setter cannot be used to clear the field.
        if (item != null) {
        setString("dataType", item.getValue());
		}
    }
    /**
     验证串内容 getter方法
     */
    public String getDataValidation()
    {
        return getString("dataValidation");
    }
    /**
     验证串内容 setter方法
     */
    public void setDataValidation(String item)
    {
        setString("dataValidation", item);
    }
    /**
     业务类型 getter方法
     */
    public String getBaseDataBOSType()
    {
        return getString("baseDataBOSType");
    }
    /**
     业务类型 setter方法
     */
    public void setBaseDataBOSType(String item)
    {
        setString("baseDataBOSType", item);
    }
    /**
     默认值 getter方法
     */
    public String getDefaultValue()
    {
        return getString("defaultValue");
    }
    /**
     默认值 setter方法
     */
    public void setDefaultValue(String item)
    {
        setString("defaultValue", item);
    }
    /**
     默认控制数据 getter方法
     */
    public String getDefaultControlValue()
    {
        return getString("defaultControlValue");
    }
    /**
     默认控制数据 setter方法
     */
    public void setDefaultControlValue(String item)
    {
        setString("defaultControlValue", item);
    }
    /**
     预置 getter方法
     */
    public boolean isIsScheduled()
    {
        return getBoolean("isScheduled");
    }
    /**
     预置 setter方法
     */
    public void setIsScheduled(boolean item)
    {
        // Stored as a primitive boolean, so unlike the string fields it cannot hold a separate
        // "unset" value through this setter.
        setBoolean("isScheduled", item);
    }
    /**
     扩展字段1 getter方法
     */
    public String getFieldStr1()
    {
        return getString("fieldStr1");
    }
    /**
     扩展字段1 setter方法
     */
    public void setFieldStr1(String item)
    {
        setString("fieldStr1", item);
    }
    /**
     扩展字段2 getter方法
     */
    public String getFieldStr2()
    {
        return getString("fieldStr2");
    }
    /**
     扩展字段2 setter方法
     */
    public void setFieldStr2(String item)
    {
        setString("fieldStr2", item);
    }
    /**
     获得BOS类型的方法。
     */
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from a fixed literal on each call.
        return new BOSObjectType("CDFAA4CF");
    }
}
