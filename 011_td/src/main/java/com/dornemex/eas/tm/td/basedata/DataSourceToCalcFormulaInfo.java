package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

/**
 * Concrete serializable Info type whose two constructors only forward to
 * AbstractDataSourceToCalcFormulaInfo.
 */
public class DataSourceToCalcFormulaInfo extends AbstractDataSourceToCalcFormulaInfo implements Serializable 
{
    public DataSourceToCalcFormulaInfo()
    {
        super();
    }
    protected DataSourceToCalcFormulaInfo(String pkField)
    {
        super(pkField);
    }
}
