/*
 * Serializable subclass of AbstractRentalEstateInfo that forwards both constructors and reports
 * "company" from getBizOrgPropertyName.
 */
package com.dornemex.eas.tm.td.est;

import java.io.Serializable;

public class RentalEstateInfo extends AbstractRentalEstateInfo implements Serializable 
{
    public RentalEstateInfo()
    {
        super();
    }
    protected RentalEstateInfo(String pkField)
    {
        super(pkField);
    }
    public String getBizOrgPropertyName(){
		return "company";
	}
}
