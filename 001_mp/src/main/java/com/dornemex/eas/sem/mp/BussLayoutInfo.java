/*
 * Serializable concrete class over AbstractBussLayoutInfo whose constructors only delegate, the
 * protected one with pkField.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class BussLayoutInfo extends AbstractBussLayoutInfo implements Serializable
{
    public BussLayoutInfo()
    {
        super();
    }
    protected BussLayoutInfo(String pkField)
    {
        super(pkField);
    }
}
