/*
 * Concrete, serializable form of AbstractKPIValueRefStandardValueInfo; both constructors only
 * forward to the superclass constructors.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class KPIValueRefStandardValueInfo extends AbstractKPIValueRefStandardValueInfo implements Serializable
{
    public KPIValueRefStandardValueInfo()
    {
        super();
    }
    protected KPIValueRefStandardValueInfo(String pkField)
    {
        super(pkField);
    }
}
