/*
 * Serializable concrete PropertyRoomCerEntryInfo with no added members; the protected constructor
 * passes pkField to AbstractPropertyRoomCerEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class PropertyRoomCerEntryInfo extends AbstractPropertyRoomCerEntryInfo implements Serializable 
{
    public PropertyRoomCerEntryInfo()
    {
        super();
    }
    protected PropertyRoomCerEntryInfo(String pkField)
    {
        super(pkField);
    }
}
