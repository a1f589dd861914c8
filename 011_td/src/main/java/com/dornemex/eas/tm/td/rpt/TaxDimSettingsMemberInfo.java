/*
 * Serializable value object that adds only a name-based fallback for toString.
 */
package com.dornemex.eas.tm.td.rpt;

import java.io.Serializable;

public class TaxDimSettingsMemberInfo extends AbstractTaxDimSettingsMemberInfo implements Serializable 
{
    public TaxDimSettingsMemberInfo()
    {
        super();
    }
    protected TaxDimSettingsMemberInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * When a display format is set, the parent's formatting is used; otherwise only getName() is
     * returned, and the empty string assigned first is always overwritten.
     */
    public String toString(){
    	if(getDisplayFormat()!=null){
    		return super.toString();
    	}else{
    		String name = "";
			
  			name = this.getName();
  		
  			return name;
    	}
    }	
}
