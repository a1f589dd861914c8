/*
 * Serializable concrete class over AbstractReverseLogInfo; both constructors only call the base.
 */
package com.dornemex.eas.sscbusiness.contract;

import java.io.Serializable;

public class ReverseLogInfo extends AbstractReverseLogInfo implements Serializable 
{
    public ReverseLogInfo()
    {
        super();
    }
    protected ReverseLogInfo(String pkField)
    {
        super(pkField);
    }
}
