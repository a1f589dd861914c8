/*
 * Serializable concrete form of AbstractNonCompliantTypeInfo; it declares no fields and only
 * forwards constructor arguments to the parent.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class NonCompliantTypeInfo extends AbstractNonCompliantTypeInfo implements Serializable 
{
    public NonCompliantTypeInfo()
    {
        super();
    }
    protected NonCompliantTypeInfo(String pkField)
    {
        super(pkField);
    }
}
