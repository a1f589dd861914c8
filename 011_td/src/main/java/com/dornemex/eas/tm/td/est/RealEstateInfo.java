/*
 * Serializable subclass of AbstractRealEstateInfo that forwards its constructors and reports
 * "company" from getBizOrgPropertyName.
 */
package com.dornemex.eas.tm.td.est;

import java.io.Serializable;

public class RealEstateInfo extends AbstractRealEstateInfo implements Serializable 
{
    public RealEstateInfo()
    {
        super();
    }
    protected RealEstateInfo(String pkField)
    {
        super(pkField);
    }
    public String getBizOrgPropertyName(){
		return "company";
	}

}
