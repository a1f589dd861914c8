/*
 * Holds one entry row of an account configuration as named values in the inherited property store,
 * with each getter and setter reading or writing one fixed key. The row points back to its owning
 * AccountConfigInfo through "parent", and FieldsMappingInfo rows in this package point at such
 * entries through "accountConfigEntry". The data type is stored as the enum's string value and is
 * turned back into a DataTypeEnum on every read, while the flags, length and texts are stored
 * directly. getBOSType reports a fixed type code for the entity rather than anything taken from
 * the row's data.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractAccountConfigEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    /**
     * The no-argument constructor names "id" as the primary-key field, and subclasses can pass a
     * different key field through the protected constructor.
     */
    public AbstractAccountConfigEntryInfo()
    {
        this("id");
    }
    protected AbstractAccountConfigEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 核算项组成(查询) 's 核算配置 property 
     */
    public com.dornemex.eas.tm.td.basedata.AccountConfigInfo getParent()
    {
        // Whatever is stored under "parent" is cast to AccountConfigInfo, so a value of another
        // type under that key fails here with a ClassCastException rather than when it was put.
        return (com.dornemex.eas.tm.td.basedata.AccountConfigInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.basedata.AccountConfigInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:核算项组成(查询)'s 字段名称property 
     */
    public String getName()
    {
        return getString("name");
    }
    public void setName(String item)
    {
        setString("name", item);
    }
    /**
     * Object:核算项组成(查询)'s 别名property 
     */
    public String getAlias()
    {
        return getString("alias");
    }
    public void setAlias(String item)
    {
        setString("alias", item);
    }
    /**
     * Object:核算项组成(查询)'s 数据类型property 
     */
    public com.dornemex.eas.tm.td.basedata.DataTypeEnum getDataType()
    {
        // The stored string is converted on every read; which enum, if any, comes back for a
        // missing or unknown string is decided by DataTypeEnum.getEnum.
        return com.dornemex.eas.tm.td.basedata.DataTypeEnum.getEnum(getString("dataType"));
    }
    public void setDataType(com.dornemex.eas.tm.td.basedata.DataTypeEnum item)
    {
		// A null argument is ignored rather than clearing the key, so once a data type is set this
		// setter cannot reset it to null.
		if (item != null) {
        setString("dataType", item.getValue());
		}
    }
    /**
     * Object:核算项组成(查询)'s 基础资料ID property 
     */
    public String getBaseDataBOSType()
    {
        // The base data type and its alias live under two separate keys, and setting one leaves
        // the other unchanged, so nothing here keeps them in step.
        return getString("baseDataBOSType");
    }
    public void setBaseDataBOSType(String item)
    {
        setString("baseDataBOSType", item);
    }
    /**
     * Object:核算项组成(查询)'s 基础资料别名property 
     */
    public String getBaseDataAlias()
    {
        return getString("baseDataAlias");
    }
    public void setBaseDataAlias(String item)
    {
        setString("baseDataAlias", item);
    }
    /**
     * Object:核算项组成(查询)'s 是否参与排序property 
     */
    public boolean isIsScheduled()
    {
        return getBoolean("isScheduled");
    }
    public void setIsScheduled(boolean item)
    {
        setBoolean("isScheduled", item);
    }
    /**
     * Object:核算项组成(查询)'s 是否可以为空property 
     */
    public boolean isIsNullable()
    {
        return getBoolean("isNullable");
    }
    public void setIsNullable(boolean item)
    {
        setBoolean("isNullable", item);
    }
    /**
     * Object:核算项组成(查询)'s 默认值ID property 
     */
    public String getDefaultValue()
    {
        // The default value and its alias are independent keys as well; changing the default
        // through this setter does not update the alias read by getDefaultValueAlias.
        return getString("defaultValue");
    }
    public void setDefaultValue(String item)
    {
        setString("defaultValue", item);
    }
    /**
     * Object:核算项组成(查询)'s 默认值property 
     */
    public String getDefaultValueAlias()
    {
        return getString("defaultValueAlias");
    }
    public void setDefaultValueAlias(String item)
    {
        setString("defaultValueAlias", item);
    }
    /**
     * Object:核算项组成(查询)'s 是否生成刷新数据property 
     */
    public boolean isIsRefreshData()
    {
        return getBoolean("isRefreshData");
    }
    public void setIsRefreshData(boolean item)
    {
        setBoolean("isRefreshData", item);
    }
    /**
     * Object:核算项组成(查询)'s 长度property 
     */
    public int getLength()
    {
        // Length is kept as an int through setInt, so a caller holding a larger or fractional
        // length must convert it before storing.
        return getInt("length");
    }
    public void setLength(int item)
    {
        setInt("length", item);
    }
    /**
     * Object:核算项组成(查询)'s 是否排序property 
     */
    public boolean isIsSort()
    {
        // The sort and group flags use separate keys from isScheduled, so each can be set without
        // affecting the others.
        return getBoolean("isSort");
    }
    public void setIsSort(boolean item)
    {
        setBoolean("isSort", item);
    }
    /**
     * Object:核算项组成(查询)'s 是否分组property 
     */
    public boolean isIsGroup()
    {
        return getBoolean("isGroup");
    }
    public void setIsGroup(boolean item)
    {
        setBoolean("isGroup", item);
    }
    /**
     * Object:核算项组成(查询)'s 是否汇总property 
     */
    public boolean isIsSum()
    {
        return getBoolean("isSum");
    }
    public void setIsSum(boolean item)
    {
        setBoolean("isSum", item);
    }
    /**
     * Object:核算项组成(查询)'s 公式取值property 
     */
    public String getFormulaValue()
    {
        return getString("formulaValue");
    }
    public void setFormulaValue(String item)
    {
        setString("formulaValue", item);
    }
    /**
     * Object:核算项组成(查询)'s 有效范围property 
     */
    public String getTxtVolidScope()
    {
        return getString("txtVolidScope");
    }
    public void setTxtVolidScope(String item)
    {
        setString("txtVolidScope", item);
    }
    /**
     * Object:核算项组成(查询)'s 是否显示合计行property 
     */
    public boolean isIsTotal()
    {
        return getBoolean("isTotal");
    }
    public void setIsTotal(boolean item)
    {
        setBoolean("isTotal", item);
    }
    /**
     * A new BOSObjectType is built from the same constant code on each call, so the result names
     * the entity type and is the same for every row.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("256EE435");
    }
}
