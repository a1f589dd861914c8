/*
 * Serializable confirmation-bill value object that adds one extra value, companyNumber, held in an
 * ordinary Java field rather than through the base class's accessors.
 */
package com.dornemex.eas.tm.td;

import java.io.Serializable;

public class TaxDraftConfirmBillInfo extends AbstractTaxDraftConfirmBillInfo implements Serializable 
{
    public TaxDraftConfirmBillInfo()
    {
        super();
    }
    protected TaxDraftConfirmBillInfo(String pkField)
    {
        super(pkField);
    }
    
    private String companyNumber;

	public String getCompanyNumber() {
		return companyNumber;
	}

	public void setCompanyNumber(String companyNumber) {
		this.companyNumber = companyNumber;
	}

}
