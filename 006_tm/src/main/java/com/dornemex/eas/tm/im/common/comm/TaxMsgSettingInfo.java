/*
 * Serializable setting object that adds one method, a log label drawn from its message type.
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
	public String getLogInfo(){
		String no = "";
		PwyServiceType tp = this.getMsgType();
		// Without a message type the label is the empty string rather than null.
		if(tp!=null) no = tp.getAlias();
		return no;
	}
}
