/*
 * Links a data source to a calculation formula from the est package for one business organization
 * and one financial organization. Both organizations are stored only as ID strings, and
 * isCompanyAdd is a plain boolean beside them. The data source and formula are kept as objects and
 * cast back to their types on read, using "id" as the default key field.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractDataSourceToCalcFormulaInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractDataSourceToCalcFormulaInfo()
    {
        this("id");
    }
    protected AbstractDataSourceToCalcFormulaInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 数据源到计算公式 's 数据源 property 
     */
    public com.dornemex.eas.tm.td.basedata.DataSourceInfo getDataSource()
    {
        // The value under "dataSource" is cast to DataSourceInfo, so a different type stored under
        // that key fails on read.
        return (com.dornemex.eas.tm.td.basedata.DataSourceInfo)get("dataSource");
    }
    public void setDataSource(com.dornemex.eas.tm.td.basedata.DataSourceInfo item)
    {
        put("dataSource", item);
    }
    /**
     * Object: 数据源到计算公式 's 计算公式 property 
     */
    public com.dornemex.eas.tm.td.est.CalcFormulaInfo getCalcFormula()
    {
        // The "calcFormula" key must hold a com.dornemex.eas.tm.td.est.CalcFormulaInfo, or this
        // cast fails when read.
        return (com.dornemex.eas.tm.td.est.CalcFormulaInfo)get("calcFormula");
    }
    /**
     * The setter takes the est package's CalcFormulaInfo, the same type the getter casts to, so
     * values put here read back without error.
     */
    public void setCalcFormula(com.dornemex.eas.tm.td.est.CalcFormulaInfo item)
    {
        put("calcFormula", item);
    }
    /**
     * Object:数据源到计算公式's 业务组织ID property 
     */
    public String getOrgUnitID()
    {
        // The business organization is kept only as an ID string, not as an organization object.
        return getString("orgUnitID");
    }
    public void setOrgUnitID(String item)
    {
        setString("orgUnitID", item);
    }
    /**
     * Object:数据源到计算公式's 财务组织ID property 
     */
    public String getCompanyOrgUnitID()
    {
        // The financial organization ID is stored separately, and nothing here checks that it
        // matches orgUnitID.
        return getString("companyOrgUnitID");
    }
    public void setCompanyOrgUnitID(String item)
    {
        setString("companyOrgUnitID", item);
    }
    /**
     * Object:数据源到计算公式's 是否跨组织生成property 
     */
    public boolean isIsCompanyAdd()
    {
        return getBoolean("isCompanyAdd");
    }
    public void setIsCompanyAdd(boolean item)
    {
        setBoolean("isCompanyAdd", item);
    }
    /**
     * The type code is constant for every instance of this entity.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("7F02C05F");
    }
}
