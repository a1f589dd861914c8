/*
 * Concrete collect-unit entry class whose two constructors simply delegate to
 * AbstractCollectUnitEntryInfo.
 */
package com.dornemex.eas.sscbusiness.contract;

import java.io.Serializable;

public class CollectUnitEntryInfo extends AbstractCollectUnitEntryInfo implements Serializable 
{
    public CollectUnitEntryInfo()
    {
        super();
    }
    protected CollectUnitEntryInfo(String pkField)
    {
        super(pkField);
    }
}
