/*
 * Serializable rental contract data class whose constructors only call the
 * AbstractRentalContractInfo ones, the protected one passing pkField.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class RentalContractInfo extends AbstractRentalContractInfo implements Serializable 
{
    public RentalContractInfo()
    {
        super();
    }
    protected RentalContractInfo(String pkField)
    {
        super(pkField);
    }
}
