/*
 * Serializable value object for a direct-declare service record; all its fields and behaviour come
 * from AbstractTeServiceInfo.
 */
package com.dornemex.eas.tm.td.directdeclare;

import java.io.Serializable;

public class TeServiceInfo extends AbstractTeServiceInfo implements Serializable 
{
    public TeServiceInfo()
    {
        super();
    }
    protected TeServiceInfo(String pkField)
    {
        super(pkField);
    }
}
