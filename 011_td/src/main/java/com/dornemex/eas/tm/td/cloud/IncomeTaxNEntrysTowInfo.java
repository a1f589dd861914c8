/*
 * Serializable value class for IncomeTaxNEntrysTow data; its state lives in
 * AbstractIncomeTaxNEntrysTowInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class IncomeTaxNEntrysTowInfo extends AbstractIncomeTaxNEntrysTowInfo implements Serializable 
{
    public IncomeTaxNEntrysTowInfo()
    {
        super();
    }
    protected IncomeTaxNEntrysTowInfo(String pkField)
    {
        super(pkField);
    }
}
