/*
 * Serializable rental contract entry data class. Both constructors only call the
 * AbstractRentalContractEntryInfo ones.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class RentalContractEntryInfo extends AbstractRentalContractEntryInfo implements Serializable 
{
    public RentalContractEntryInfo()
    {
        super();
    }
    protected RentalContractEntryInfo(String pkField)
    {
        super(pkField);
    }
}
