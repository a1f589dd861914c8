/*
 * Serializable value class over AbstractTaxMsgSendSettingInfo whose two constructors only forward
 * to the superclass, one passing pkField along.
 */
package com.dornemex.eas.tm.im.common.comm;

import java.io.Serializable;

public class TaxMsgSendSettingInfo extends AbstractTaxMsgSendSettingInfo implements Serializable 
{
    public TaxMsgSendSettingInfo()
    {
        super();
    }
    protected TaxMsgSendSettingInfo(String pkField)
    {
        super(pkField);
    }
}
