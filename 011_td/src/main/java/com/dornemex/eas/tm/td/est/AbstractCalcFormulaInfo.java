/*
 * Holds one calculation-formula record as a keyed property map inherited from DataBaseInfo: each
 * getter reads and each setter writes one named key. A record carries references to a tax item
 * type and a data source, a basis expression and a formula expression each paired with a display
 * string, a state, a tax method and two boolean flags. Enum-typed properties are kept as their
 * string codes and converted back on every read, and getBOSType tags each instance with a fixed
 * object type.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

/**
 * 计算公式(CalcFormula)
 */
@SuppressWarnings("serial")
public class AbstractCalcFormulaInfo extends DataBaseInfo implements Serializable 
{
    public AbstractCalcFormulaInfo()
    {
        // The no-argument constructor delegates here with "id", so the superclass uses the "id"
        // key as the primary key field.
        this("id");
    }
    protected AbstractCalcFormulaInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取税金类型：税金类型
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxItemType()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxItemType");
    }
    public void setTaxItemType(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxItemType", item);
    }
    /**
     * 获取数据来源：数据来源
     */
    public com.dornemex.eas.tm.td.basedata.DataSourceInfo getDataSource()
    {
        return (com.dornemex.eas.tm.td.basedata.DataSourceInfo)get("dataSource");
    }
    public void setDataSource(com.dornemex.eas.tm.td.basedata.DataSourceInfo item)
    {
        put("dataSource", item);
    }
    /**
     * 获取税基：税基
     */
    public String getBasisExpr()
    {
        return getString("basisExpr");
    }
    /**
     * setBasisExpr and setDisplayBasisExpr write separate keys, and neither setter updates the
     * other key, so the two strings can drift apart.
     */
    public void setBasisExpr(String item)
    {
        setString("basisExpr", item);
    }
    /**
     * 获取税基显示：税基显示
     */
    public String getDisplayBasisExpr()
    {
        return getString("displayBasisExpr");
    }
    public void setDisplayBasisExpr(String item)
    {
        setString("displayBasisExpr", item);
    }
    /**
     * 获取公式：公式
     */
    public String getExpr()
    {
        return getString("expr");
    }
    public void setExpr(String item)
    {
        setString("expr", item);
    }
    /**
     * 获取显示公式：显示公式
     */
    public String getDisplayExpr()
    {
        return getString("displayExpr");
    }
    public void setDisplayExpr(String item)
    {
        setString("displayExpr", item);
    }
    /**
     * 获取状态：状态
     */
    public com.dornemex.eas.tm.td.est.EstStateEnum getState()
    {
        // The state is stored as the enum's string value and mapped back through
        // EstStateEnum.getEnum on each read.
        return com.dornemex.eas.tm.td.est.EstStateEnum.getEnum(getString("state"));
    }
    public void setState(com.dornemex.eas.tm.td.est.EstStateEnum item)
    {
		// A null argument is skipped rather than stored, so passing null leaves any earlier state
		// in place; this setter cannot clear the value.
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    /**
     * 获取是否缺省：是否缺省
     */
    public boolean isIsDefault()
    {
        return getBoolean("isDefault");
    }
    public void setIsDefault(boolean item)
    {
        setBoolean("isDefault", item);
    }
    /**
     * 获取是否预置：是否预置
     */
    public boolean isIsPreset()
    {
        return getBoolean("isPreset");
    }
    public void setIsPreset(boolean item)
    {
        setBoolean("isPreset", item);
    }
    /**
     * 获取计税方式：计税方式
     */
    public com.dornemex.eas.tm.td.est.TaxMethodEnum getTaxMethod()
    {
        return com.dornemex.eas.tm.td.est.TaxMethodEnum.getEnum(getString("taxMethod"));
    }
    public void setTaxMethod(com.dornemex.eas.tm.td.est.TaxMethodEnum item)
    {
		// Same null guard as setState: a null tax method leaves the stored code unchanged.
		if (item != null) {
        setString("taxMethod", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built on every call from the same fixed string, so all instances
        // report the same type.
        return new BOSObjectType("6C3ED36E");
    }
}
