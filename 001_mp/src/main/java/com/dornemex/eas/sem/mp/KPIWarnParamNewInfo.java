/*
 * Serializable KPI warn parameter value object; every field and accessor is inherited from
 * AbstractKPIWarnParamNewInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class KPIWarnParamNewInfo extends AbstractKPIWarnParamNewInfo implements Serializable
{
    public KPIWarnParamNewInfo()
    {
        super();
    }
    protected KPIWarnParamNewInfo(String pkField)
    {
        super(pkField);
    }
}
