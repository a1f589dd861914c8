/*
 * Serializable draft item value object whose only own logic is building a log text from inherited
 * fields.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class DraftItemInfo extends AbstractDraftItemInfo implements Serializable 
{
    public DraftItemInfo()
    {
    	super();
    }
    protected DraftItemInfo(String pkField)
    {
        super(pkField);
    }
    
	/**
	 * Joins the tax type name, number and name with two spaces, skipping nulls. For example,
	 * "VAT", "D01" and "Draft" give "VAT  D01  Draft", and with no tax type the result is "  D01
	 * Draft".
	 */
	public String getLogInfo() {
		String n = "";

		TaxItemTypeInfo taxType = this.getTaxItemType();
		if (taxType != null && taxType.getName() != null) {
			n= taxType.getName();
		}
		String number = this.getNumber();
		if (number != null) {
			n = n + "  " + number;
		}

		String name = this.getName();
		if (name != null) {
			n = n + "  " + name;
		}
		return n;
	}
	
}
