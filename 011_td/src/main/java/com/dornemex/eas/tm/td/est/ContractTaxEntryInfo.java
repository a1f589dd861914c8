/*
 * Concrete contract tax entry row that only forwards both constructors to its abstract parent.
 */
package com.dornemex.eas.tm.td.est;

import java.io.Serializable;

public class ContractTaxEntryInfo extends AbstractContractTaxEntryInfo implements Serializable 
{
    public ContractTaxEntryInfo()
    {
        super();
    }
    protected ContractTaxEntryInfo(String pkField)
    {
        super(pkField);
    }
}
