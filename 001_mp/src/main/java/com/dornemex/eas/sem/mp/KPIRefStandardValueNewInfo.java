/*
 * Concrete serializable record for a KPI reference standard value; its fields and accessors come
 * from AbstractKPIRefStandardValueNewInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class KPIRefStandardValueNewInfo extends AbstractKPIRefStandardValueNewInfo implements Serializable
{
    public KPIRefStandardValueNewInfo()
    {
        super();
    }
    protected KPIRefStandardValueNewInfo(String pkField)
    {
        super(pkField);
    }
}
