/*
 * Tax separation entry with two extra plain fields, a type marker and an untaxed unit price, plus
 * a null-safe invoice amount getter.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;
import java.math.BigDecimal;

public class TaxSeparationEntryInfo extends AbstractTaxSeparationEntryInfo implements Serializable 
{
	//区分主要进项，次要进项，还有其他的情况标识
	protected String type;
	
	//未税单价
	private BigDecimal noTaxPrice;
	
    public TaxSeparationEntryInfo()
    {
        super();
    }
    protected TaxSeparationEntryInfo(String pkField)
    {
        super(pkField);
    }
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	@Override
	public BigDecimal getInvoiceAmout() {
		// A null from the base getter becomes zero, so callers can do BigDecimal arithmetic
		// without a null check: an unset amount reads as 0, and 12.50 reads as 12.50.
		return super.getInvoiceAmout()==null?new BigDecimal(0):super.getInvoiceAmout();
	}
	public BigDecimal getNoTaxPrice() {
		return noTaxPrice;
	}
	public void setNoTaxPrice(BigDecimal noTaxPrice) {
		this.noTaxPrice = noTaxPrice;
	}
}
