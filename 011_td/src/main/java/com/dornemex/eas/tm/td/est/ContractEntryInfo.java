/*
 * Concrete contract entry value object that only forwards both constructors to its abstract
 * parent.
 */
package com.dornemex.eas.tm.td.est;

import java.io.Serializable;

public class ContractEntryInfo extends AbstractContractEntryInfo implements Serializable 
{
    public ContractEntryInfo()
    {
        super();
    }
    protected ContractEntryInfo(String pkField)
    {
        super(pkField);
    }
}
