/*
 * Concrete, serializable value object that declares no fields of its own and inherits everything
 * from AbstractIMFreeMarkerInfo.
 */
package com.dornemex.eas.tm.im.common.comm;

import java.io.Serializable;

public class IMFreeMarkerInfo extends AbstractIMFreeMarkerInfo implements Serializable 
{
    public IMFreeMarkerInfo()
    {
        super();
    }
    protected IMFreeMarkerInfo(String pkField)
    {
        super(pkField);
    }
}
