/*
 * Serializable value object for a product code record. It adds srcNumber, srcType and an
 * autoMatchTccCode flag that starts as true, rounds tax rates on the way in, and merges old values
 * into the map held by the base class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.SortedStringObjectMap;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class ProductCodeInfo extends AbstractProductCodeInfo implements Serializable 
{
    private String srcNumber;
    private String srcType;
    private boolean autoMatchTccCode = true;
    
    public ProductCodeInfo()
    {
        super();
    }
    protected ProductCodeInfo(String pkField)
    {
        super(pkField);
    }
    
    public String getSrcNumber() {
		return srcNumber;
	}
	public void setSrcNumber(String srcNumber) {
		this.srcNumber = srcNumber;
	}
	public String getSrcType() {
		return srcType;
	}
	public void setSrcType(String srcType) {
		this.srcType = srcType;
	}
	/**
	 * Rounds a non-null rate half-up to four places before storing it: 0.125 becomes 0.1250 and
	 * 0.13005 becomes 0.1301. Null is stored unchanged.
	 */
	public void setTaxRate(java.math.BigDecimal value) {
		if(null != value){
			value = value.setScale(4, BigDecimal.ROUND_HALF_UP);
		}
		super.setTaxRate(value);
	}
	public boolean isAutoMatchTccCode() {
		return autoMatchTccCode;
	}
	public void setAutoMatchTccCode(boolean autoMatchTccCode) {
		this.autoMatchTccCode = autoMatchTccCode;
	}
	
	/**
	 * Stores the enum's string value under preferentialPolicies, or null when item is null.
	 */
	public void setPreferentialPolicies(
			com.dornemex.eas.tm.im.PreferentialPoliciesEnum item) {
		if (item != null) {
			setString("preferentialPolicies", item.getValue());
		} else {
			setString("preferentialPolicies", null);
		}
	}
	
    public Map getOldValues(){
    	return oldValues;
    }
    
    /**
     * Merges into the existing map instead of replacing it: null input is ignored, and on first
     * use the map is created with the input's size.
     */
    public void setOldValues(Map value){
    	if(value == null)
    		return;
    	if(this.oldValues == null)
        	this.oldValues = new SortedStringObjectMap(value.size());
    	this.oldValues.putAll(value);
    }
}
