/*
 * Serializable concrete class whose state is inherited from AbstractPrivateFieldSchemeInfo; both
 * constructors only forward to it.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class PrivateFieldSchemeInfo extends AbstractPrivateFieldSchemeInfo implements Serializable 
{
    public PrivateFieldSchemeInfo()
    {
        super();
    }
    protected PrivateFieldSchemeInfo(String pkField)
    {
        super(pkField);
    }
}
