/*
 * Serializable tax plate record that adds one derived value to its inherited fields.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class TaxPlateInfo extends AbstractTaxPlateInfo implements Serializable 
{
    public TaxPlateInfo()
    {
        super();
    }
    protected TaxPlateInfo(String pkField)
    {
        super(pkField);
    }

	/**
	 * Appends the plate number, with every hyphen removed, to the linked PwyData's client secret;
	 * for example, a secret S and plate "12-34-5" give "S12345". A null PwyData or plate number
	 * throws NullPointerException, and a null secret becomes the text "null".
	 */
	public String getSocketUrl(){
		return getPwyData().getClientSecret()+getPlateNo().replace("-","");
	}
}
