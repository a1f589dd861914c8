/*
 * Serializable entity class that only forwards its two constructors to
 * AbstractLandTaxStandardEntryInfo, one passing pkField through.
 */
package com.dornemex.eas.tm.td.est;

import java.io.Serializable;

public class LandTaxStandardEntryInfo extends AbstractLandTaxStandardEntryInfo implements Serializable 
{
    public LandTaxStandardEntryInfo()
    {
        super();
    }
    protected LandTaxStandardEntryInfo(String pkField)
    {
        super(pkField);
    }
}
