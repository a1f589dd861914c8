/*
 * Serializable KPI warn schema value object; its fields and accessors all come from
 * AbstractKPIWarnShcemaInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class KPIWarnShcemaInfo extends AbstractKPIWarnShcemaInfo implements Serializable
{
    public KPIWarnShcemaInfo()
    {
        super();
    }
    protected KPIWarnShcemaInfo(String pkField)
    {
        super(pkField);
    }
}
