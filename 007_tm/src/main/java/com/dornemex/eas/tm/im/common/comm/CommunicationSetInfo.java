/*
 * A concrete communication-setting record that adds a log label.
 */
package com.dornemex.eas.tm.im.common.comm;

import java.io.Serializable;

public class CommunicationSetInfo extends AbstractCommunicationSetInfo implements Serializable 
{
    public CommunicationSetInfo()
    {
        super();
    }
    protected CommunicationSetInfo(String pkField)
    {
        super(pkField);
    }
    
	/**
	 * Returns the id as text, and throws NullPointerException while no id is set.
	 */
	public String getLogInfo(){
		return this.getId().toString();
	}
}
