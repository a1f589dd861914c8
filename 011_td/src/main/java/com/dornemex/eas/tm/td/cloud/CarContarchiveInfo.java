/*
 * Serializable subclass of AbstractCarContarchiveInfo with only constructors; the protected one
 * forwards pkField upward.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class CarContarchiveInfo extends AbstractCarContarchiveInfo implements Serializable 
{
    public CarContarchiveInfo()
    {
        super();
    }
    protected CarContarchiveInfo(String pkField)
    {
        super(pkField);
    }
}
