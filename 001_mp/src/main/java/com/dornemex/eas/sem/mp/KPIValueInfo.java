/*
 * Concrete, serializable form of AbstractKPIValueInfo; both constructors only forward to the
 * superclass.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class KPIValueInfo extends AbstractKPIValueInfo implements Serializable
{
    public KPIValueInfo()
    {
        super();
    }
    protected KPIValueInfo(String pkField)
    {
        super(pkField);
    }
}
