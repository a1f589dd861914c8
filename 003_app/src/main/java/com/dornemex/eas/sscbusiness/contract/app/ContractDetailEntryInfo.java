/*
 * Serializable value object for one contract detail entry, with its fields inherited and both
 * constructors handing straight to the parent.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import java.io.Serializable;

public class ContractDetailEntryInfo extends AbstractContractDetailEntryInfo implements Serializable 
{
    public ContractDetailEntryInfo()
    {
        super();
    }
    protected ContractDetailEntryInfo(String pkField)
    {
        super(pkField);
    }
}
