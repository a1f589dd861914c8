/*
 * Serializable value class for IncomeTaxNEntry data; all state is inherited from
 * AbstractIncomeTaxNEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class IncomeTaxNEntryInfo extends AbstractIncomeTaxNEntryInfo implements Serializable 
{
    public IncomeTaxNEntryInfo()
    {
        super();
    }
    protected IncomeTaxNEntryInfo(String pkField)
    {
        super(pkField);
    }
}
