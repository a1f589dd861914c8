/*
 * A serializable concrete field-extension value object. Both constructors only call the
 * AbstractSpecificServiceFieldExtendsInfo constructors, the protected one passing pkField.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class SpecificServiceFieldExtendsInfo extends AbstractSpecificServiceFieldExtendsInfo implements Serializable 
{
    public SpecificServiceFieldExtendsInfo()
    {
        super();
    }
    protected SpecificServiceFieldExtendsInfo(String pkField)
    {
        super(pkField);
    }
}
