/*
 * Serializable group data object that extends AbstractGroupInfo with one isDefault flag held in
 * the object.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class GroupInfo extends AbstractGroupInfo implements Serializable 
{
    public GroupInfo()
    {
        super();
    }
    protected GroupInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Starts false for every new instance; the field is not transient, so Java serialization
     * carries it along.
     */
    private boolean isDefault = false;
	public boolean isDefault() {
		return isDefault;
	}
	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}
    
}
