/*
 * Serializable entity class adding nothing to AbstractRealEstateGroupEntryInfo; both constructors
 * forward to it, one with pkField.
 */
package com.dornemex.eas.tm.td.est;

import java.io.Serializable;

public class RealEstateGroupEntryInfo extends AbstractRealEstateGroupEntryInfo implements Serializable 
{
    public RealEstateGroupEntryInfo()
    {
        super();
    }
    protected RealEstateGroupEntryInfo(String pkField)
    {
        super(pkField);
    }
}
