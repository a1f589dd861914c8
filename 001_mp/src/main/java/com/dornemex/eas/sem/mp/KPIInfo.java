/*
 * Concrete serializable KPI record whose fields come from AbstractKPIInfo; KPICollection holds
 * these.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class KPIInfo extends AbstractKPIInfo implements Serializable
{
    public KPIInfo()
    {
        super();
    }
    protected KPIInfo(String pkField)
    {
        super(pkField);
    }
}
