/*
 * Concrete request value object whose fields and accessors come from
 * AbstractPlayWithTaxRequestInfo.
 */
package com.dornemex.eas.tm.common.help.pwt;

import java.io.Serializable;

public class PlayWithTaxRequestInfo extends AbstractPlayWithTaxRequestInfo implements Serializable 
{
    public PlayWithTaxRequestInfo()
    {
        super();
    }
    protected PlayWithTaxRequestInfo(String pkField)
    {
        super(pkField);
    }
}
