/*
 * Concrete, serializable form of AbstractKPIWarnParamInfo; both constructors only forward to the
 * superclass.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class KPIWarnParamInfo extends AbstractKPIWarnParamInfo implements Serializable
{
    public KPIWarnParamInfo()
    {
        super();
    }
    protected KPIWarnParamInfo(String pkField)
    {
        super(pkField);
    }
}
