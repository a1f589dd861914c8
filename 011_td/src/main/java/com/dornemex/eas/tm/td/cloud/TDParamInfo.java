/*
 * Concrete serializable TDParam value object; it adds only constructors to AbstractTDParamInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TDParamInfo extends AbstractTDParamInfo implements Serializable 
{
    public TDParamInfo()
    {
        super();
    }
    protected TDParamInfo(String pkField)
    {
        super(pkField);
    }
}
