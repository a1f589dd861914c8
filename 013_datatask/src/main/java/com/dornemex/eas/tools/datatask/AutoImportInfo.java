/*
 * Serializable value class for one auto-import record; fields and behavior come from
 * AbstractAutoImportInfo.
 */
package com.dornemex.eas.tools.datatask;

import java.io.Serializable;

public class AutoImportInfo extends AbstractAutoImportInfo implements Serializable 
{
    public AutoImportInfo()
    {
        super();
    }
    protected AutoImportInfo(String pkField)
    {
        super(pkField);
    }
}
