/*
 * Serializable value class for a property estate certificate entry; its constructors only forward
 * to AbstractPropertyEstateCerEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class PropertyEstateCerEntryInfo extends AbstractPropertyEstateCerEntryInfo implements Serializable 
{
    public PropertyEstateCerEntryInfo()
    {
        super();
    }
    protected PropertyEstateCerEntryInfo(String pkField)
    {
        super(pkField);
    }
}
