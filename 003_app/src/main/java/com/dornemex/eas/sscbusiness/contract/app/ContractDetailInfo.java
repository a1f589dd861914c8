/*
 * Serializable value object for a contract detail bill, with its fields inherited and both
 * constructors delegating to the parent.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import java.io.Serializable;

public class ContractDetailInfo extends AbstractContractDetailInfo implements Serializable 
{
    public ContractDetailInfo()
    {
        super();
    }
    protected ContractDetailInfo(String pkField)
    {
        super(pkField);
    }
}
