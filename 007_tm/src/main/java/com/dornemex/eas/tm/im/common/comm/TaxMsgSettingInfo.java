/*
 * Serializable value class over AbstractTaxMsgSettingInfo that adds a log label taken from its
 * message type.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.eas.tm.im.PwyServiceType;

import java.io.Serializable;

public class TaxMsgSettingInfo extends AbstractTaxMsgSettingInfo implements Serializable 
{
    public TaxMsgSettingInfo()
    {
        super();
    }
    protected TaxMsgSettingInfo(String pkField)
    {
        super(pkField);
    }
    
    /**
     * Returns the alias of getMsgType(), or an empty string when the message type is null.
     */
    public String getLogInfo() {
    	String logNo = "";
    	PwyServiceType value = this.getMsgType();
    	if(value!=null){
    		logNo = value.getAlias();
    	}
		return logNo;
	}
}
