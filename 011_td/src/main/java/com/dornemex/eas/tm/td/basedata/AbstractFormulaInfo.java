/*
 * Describes a formula setting that ties a tax item type and a data source to an expression, a
 * display expression and a default flag. The references are stored as objects and cast back on
 * read, while the two expressions are plain strings under separate keys. getBOSType returns a
 * fixed type code for the entity.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractFormulaInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractFormulaInfo()
    {
        this("id");
    }
    protected AbstractFormulaInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 公式设置列表 's 税金项目类型 property 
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
     * Object: 公式设置列表 's 数据源 property 
     */
    public com.dornemex.eas.tm.td.basedata.DataSourceInfo getDataSource()
    {
        // The data source is cast to DataSourceInfo on read, so a different type under this key
        // fails here.
        return (com.dornemex.eas.tm.td.basedata.DataSourceInfo)get("dataSource");
    }
    public void setDataSource(com.dornemex.eas.tm.td.basedata.DataSourceInfo item)
    {
        put("dataSource", item);
    }
    /**
     * Object:公式设置列表's 表达式property 
     */
    public String getExpr()
    {
        // The expression is stored as a raw string and is not evaluated or checked here.
        return getString("expr");
    }
    public void setExpr(String item)
    {
        setString("expr", item);
    }
    /**
     * Object:公式设置列表's 显示表达式property 
     */
    public String getDisplayExpr()
    {
        // The display expression is a separate key, so changing expr leaves it unchanged unless it
        // is set too.
        return getString("displayExpr");
    }
    public void setDisplayExpr(String item)
    {
        setString("displayExpr", item);
    }
    /**
     * Object:公式设置列表's 是否默认property 
     */
    public boolean isIsDefault()
    {
        // The default flag is a plain boolean; nothing here stops several formulas from being
        // marked default.
        return getBoolean("isDefault");
    }
    public void setIsDefault(boolean item)
    {
        setBoolean("isDefault", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("67496A54");
    }
}
