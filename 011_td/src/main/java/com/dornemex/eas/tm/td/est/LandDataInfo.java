package com.dornemex.eas.tm.td.est;

import java.io.Serializable;

/**
 * A concrete land data value object that adds only the fixed organisation property name "company"
 * to AbstractLandDataInfo.
 */
public class LandDataInfo extends AbstractLandDataInfo implements Serializable 
{
    public LandDataInfo()
    {
        super();
    }
    /**
     * The protected form forwards a chosen primary key field name to the parent.
     */
    protected LandDataInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 土地资料 's 组织 property 
     */
    public String getBizOrgPropertyName()
    {
        return "company";
    }
}
