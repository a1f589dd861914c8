/*
 * Concrete, serializable form of AbstractKPIRefValueInfo; both constructors only forward to the
 * superclass.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class KPIRefValueInfo extends AbstractKPIRefValueInfo implements Serializable
{
    public KPIRefValueInfo()
    {
        super();
    }
    protected KPIRefValueInfo(String pkField)
    {
        super(pkField);
    }
}
