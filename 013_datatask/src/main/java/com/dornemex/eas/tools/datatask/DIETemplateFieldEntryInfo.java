/*
 * Concrete, serializable value object for DIETemplateFieldEntry records; all fields and behaviour
 * come from AbstractDIETemplateFieldEntryInfo.
 */
package com.dornemex.eas.tools.datatask;

import java.io.Serializable;

public class DIETemplateFieldEntryInfo extends AbstractDIETemplateFieldEntryInfo implements Serializable 
{
    public DIETemplateFieldEntryInfo()
    {
        super();
    }
    protected DIETemplateFieldEntryInfo(String pkField)
    {
        super(pkField);
    }
}
