/*
 * Describes one field of a data-fetch model as an entry row pointing back to its DataFetchInfo
 * header. It stores column name and alias, data and business type codes, length and display width,
 * nullability, default value, a base-data binding and a calculation expression with its alias.
 * Every accessor reads or writes one fixed key in the inherited store. Enum values go in as string
 * codes and come back through getEnum, while flags and sizes are kept as primitives.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractDataFetchEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractDataFetchEntryInfo()
    {
        this("id");
    }
    protected AbstractDataFetchEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Get:父
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo getParent()
    {
        // Back-reference to the owning header, cast to DataFetchInfo on read; setting it only
        // writes the "parent" key.
        return (com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo item)
    {
        put("parent", item);
    }
    /**
     * Get:字段名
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
     * Get:别名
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
     * Get:数据类型
     */
    public com.dornemex.eas.tm.td.basedata.DataTypeEnum getDataType()
    {
        // The data type enum comes from the basedata package, not this one; like the business type
        // below it is stored as a string code.
        return com.dornemex.eas.tm.td.basedata.DataTypeEnum.getEnum(getString("dataType"));
    }
    public void setDataType(com.dornemex.eas.tm.td.basedata.DataTypeEnum item)
    {
		// Null is ignored, so an existing data type code is never cleared through this setter.
		if (item != null) {
        setString("dataType", item.getValue());
		}
    }
    /**
     * Get:业务类型
     */
    public BizDataTypeEnum getBizDataType()
    {
        return BizDataTypeEnum.getEnum(getString("bizDataType"));
    }
    public void setBizDataType(BizDataTypeEnum item)
    {
		if (item != null) {
        setString("bizDataType", item.getValue());
		}
    }
    /**
     * Get:长度
     */
    public int getLength()
    {
        // Length and width are separate ints stored exactly as passed, with no range check.
        return getInt("length");
    }
    public void setLength(int item)
    {
        setInt("length", item);
    }
    /**
     * Get:可为空
     */
    public boolean isIsNullable()
    {
        // Nullability, visibility and scheduled fetching are independent boolean entries; setting
        // one never touches another.
        return getBoolean("isNullable");
    }
    public void setIsNullable(boolean item)
    {
        setBoolean("isNullable", item);
    }
    /**
     * Get:默认值
     */
    public String getDefaultValue()
    {
        return getString("defaultValue");
    }
    public void setDefaultValue(String item)
    {
        setString("defaultValue", item);
    }
    /**
     * Get:基础资料类型
     */
    public String getBaseDataBOSType()
    {
        // The base-data type is held as a plain string, not a BOSObjectType, so nothing here
        // checks that it names a real type.
        return getString("baseDataBOSType");
    }
    public void setBaseDataBOSType(String item)
    {
        setString("baseDataBOSType", item);
    }
    /**
     * Get:基础资料别名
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
     * Get:计算表达式
     */
    public String getCalExpression()
    {
        // The calculation expression and its alias are stored as raw text; nothing in this class
        // parses or validates either one.
        return getString("calExpression");
    }
    public void setCalExpression(String item)
    {
        setString("calExpression", item);
    }
    /**
     * Get:表达式别名
     */
    public String getCalExpressionAlias()
    {
        return getString("calExpressionAlias");
    }
    public void setCalExpressionAlias(String item)
    {
        setString("calExpressionAlias", item);
    }
    /**
     * Get:可见
     */
    public boolean isIsVisible()
    {
        return getBoolean("isVisible");
    }
    public void setIsVisible(boolean item)
    {
        setBoolean("isVisible", item);
    }
    /**
     * Get:按计划取数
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
     * Get:宽度
     */
    public int getWidth()
    {
        return getInt("width");
    }
    public void setWidth(int item)
    {
        setInt("width", item);
    }    /**
     * Get:取数模型.项
     */
    public BOSObjectType getBOSType()
    {
        // Returns a fresh BOSObjectType built from a fixed code string on each call.
        return new BOSObjectType("C9435925");
    }
}
