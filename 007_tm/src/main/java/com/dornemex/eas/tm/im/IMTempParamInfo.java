/*
 * Concrete serializable value object whose two constructors pass straight through to
 * AbstractIMTempParamInfo.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class IMTempParamInfo extends AbstractIMTempParamInfo implements Serializable 
{
    public IMTempParamInfo()
    {
        super();
    }
    protected IMTempParamInfo(String pkField)
    {
        super(pkField);
    }
}
