/*
 * A serializable ParamIm record whose fields and behavior all come from AbstractParamImInfo.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class ParamImInfo extends AbstractParamImInfo implements Serializable 
{
    public ParamImInfo()
    {
        super();
    }
    protected ParamImInfo(String pkField)
    {
        super(pkField);
    }
}
