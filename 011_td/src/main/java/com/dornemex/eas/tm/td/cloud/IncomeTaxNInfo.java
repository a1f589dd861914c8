/*
 * Serializable value class for IncomeTaxN bills; state comes from AbstractIncomeTaxNInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class IncomeTaxNInfo extends AbstractIncomeTaxNInfo implements Serializable 
{
    public IncomeTaxNInfo()
    {
        super();
    }
    protected IncomeTaxNInfo(String pkField)
    {
        super(pkField);
    }
}
