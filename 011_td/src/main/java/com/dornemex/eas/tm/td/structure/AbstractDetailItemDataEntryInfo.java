/*
 * Holds one cell of a detail data table as a property map: the owning DetailItemDataInfo, the
 * column's TaxReportItemInfo, a row and column index, a value type, a BigDecimal amount and a text
 * value. Every accessor reads or writes a named key through the inherited get/put and typed
 * helpers, so these key strings must match the ones other code uses to read the same object.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractDetailItemDataEntryInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractDetailItemDataEntryInfo()
    {
        // Delegates to the protected constructor so the primary key field is named "id";
        // subclasses can pass a different key field.
        this("id");
    }
    protected AbstractDetailItemDataEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:分录's 父对象property 
     */
    public com.dornemex.eas.tm.td.structure.DetailItemDataInfo getParent()
    {
        return (com.dornemex.eas.tm.td.structure.DetailItemDataInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.structure.DetailItemDataInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:分录's 列设置's 栏次property 
     */
    public com.dornemex.eas.tm.td.structure.TaxReportItemInfo getColumnItem()
    {
        return (com.dornemex.eas.tm.td.structure.TaxReportItemInfo)get("columnItem");
    }
    public void setColumnItem(com.dornemex.eas.tm.td.structure.TaxReportItemInfo item)
    {
        put("columnItem", item);
    }
    /**
     * Object: 分录 's 行索引 property 
     */
    public int getRow()
    {
        return getInt("row");
    }
    public void setRow(int item)
    {
        setInt("row", item);
    }
    /**
     * Object: 分录 's 列索引 property 
     */
    public int getCol()
    {
        return getInt("col");
    }
    public void setCol(int item)
    {
        setInt("col", item);
    }
    /**
     * Object: 分录 's 值类型 property 
     */
    public com.dornemex.eas.tm.td.structure.TaxValueTypeEnum getValueType()
    {
        // The stored string code is turned back into a TaxValueTypeEnum by value lookup on each
        // call.
        return com.dornemex.eas.tm.td.structure.TaxValueTypeEnum.getEnum(getString("valueType"));
    }
    public void setValueType(com.dornemex.eas.tm.td.structure.TaxValueTypeEnum item)
    {
		// A null argument is ignored, so the previous value type stays stored and this setter
		// cannot clear the field.
		if (item != null) {
        setString("valueType", item.getValue());
		}
    }
    /**
     * Object: 分录 's 金额 property 
     */
    public java.math.BigDecimal getValue()
    {
        return getBigDecimal("value");
    }
    public void setValue(java.math.BigDecimal item)
    {
        setBigDecimal("value", item);
    }
    /**
     * Object:分录's 文本值property 
     */
    public String getTextValue()
    {
        return getString("textValue");
    }
    public void setTextValue(String item)
    {
        setString("textValue", item);
    }
    /**
     * Builds a new BOSObjectType on each call; DetailItemDataEntryFactory uses the same type
     * string to create service objects for this entity.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("9DA4F0CE");
    }
}
