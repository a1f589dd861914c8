/*
 * Holds a bill type together with its bosType string and the path of its default measure unit
 * field. It serves as the value type of InvoiceParamConfigUtil.bizBillTypeMap, and its setters
 * leave every field open to change.
 */
package com.dornemex.eas.tm.im.basedata.util;

import com.dornemex.eas.tm.im.basedata.ParamConfigBizBillTypeEnum;

/**
 * 开票参数定义所上单据类型定义
 */
public class ParamConfigBizBillTypeInfo
{
    private ParamConfigBizBillTypeEnum bizBillType  = null;
    private String                     defaultMeasureUnit = null;
    private String                     bosType            = null;
    
    
    /**
     * The arguments come as type, bosType, then unit, which differs from the field order. Both
     * strings have the same type, so swapping them still compiles.
     */
    public ParamConfigBizBillTypeInfo(ParamConfigBizBillTypeEnum bizBillType,String bosType, String defaultMeasureUnit)
    {
    	this.bizBillType=bizBillType;
    	this.defaultMeasureUnit=defaultMeasureUnit;
    	this.bosType=bosType;
    }
    
    
    public ParamConfigBizBillTypeEnum getBizBillType()
    {
        return bizBillType;
    }
    public void setBizBillType(ParamConfigBizBillTypeEnum bizBillType)
    {
        this.bizBillType = bizBillType;
    }
    public String getDefaultMeasureUnit()
    {
        return defaultMeasureUnit;
    }
    public void setDefaultMeasureUnit(String defaultMeasureUnit)
    {
        this.defaultMeasureUnit = defaultMeasureUnit;
    }
    public String getBosType()
    {
        return bosType;
    }
    public void setBosType(String bosType)
    {
        this.bosType = bosType;
    }
}
