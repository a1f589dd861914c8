/*
 * Concrete help-message record type; all its fields and accessors come from AbstractTMMsgURLInfo.
 */
package com.dornemex.eas.tm.common.help.msgHelp;

import java.io.Serializable;

public class TMMsgURLInfo extends AbstractTMMsgURLInfo implements Serializable 
{
    public TMMsgURLInfo()
    {
        super();
    }
    protected TMMsgURLInfo(String pkField)
    {
        super(pkField);
    }
}
