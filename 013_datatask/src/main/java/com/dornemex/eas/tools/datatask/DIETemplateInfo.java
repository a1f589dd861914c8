/*
 * Concrete, serializable value object for DIETemplate records, inheriting every field from
 * AbstractDIETemplateInfo.
 */
package com.dornemex.eas.tools.datatask;

import java.io.Serializable;

public class DIETemplateInfo extends AbstractDIETemplateInfo implements Serializable 
{
    /**
     * The fixed version keeps the serialized form from depending on a computed one.
     */
    private static final long serialVersionUID = 400673034144686376L;

    public DIETemplateInfo()
    {
        super();
    }
    protected DIETemplateInfo(String pkField)
    {
        super(pkField);
    }
}
