/*
 * The concrete area value object adds nothing to AbstractTeAreaInfo; both constructors pass
 * straight to it.
 */
package com.dornemex.eas.tm.td.directdeclare;

import java.io.Serializable;

public class TeAreaInfo extends AbstractTeAreaInfo implements Serializable 
{
    public TeAreaInfo()
    {
        super();
    }
    protected TeAreaInfo(String pkField)
    {
        super(pkField);
    }
}
