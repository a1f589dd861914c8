/*
 * Concrete serializable data holder for one entry; it adds only constructors to
 * AbstractLandUseCerOtherBackDataEntryInfo, and the pkField constructor is protected so only
 * subclasses or this package can name the key field.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class LandUseCerOtherBackDataEntryInfo extends AbstractLandUseCerOtherBackDataEntryInfo implements Serializable 
{
    public LandUseCerOtherBackDataEntryInfo()
    {
        super();
    }
    protected LandUseCerOtherBackDataEntryInfo(String pkField)
    {
        super(pkField);
    }
}
