/*
 * Concrete serializable record type; all its fields and behaviour come from
 * AbstractDraftItemToDataSourceInfo.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class DraftItemToDataSourceInfo extends AbstractDraftItemToDataSourceInfo implements Serializable 
{
    public DraftItemToDataSourceInfo()
    {
        super();
    }
    /**
     * pkField is passed unchanged to the base constructor.
     */
    protected DraftItemToDataSourceInfo(String pkField)
    {
        super(pkField);
    }
}
