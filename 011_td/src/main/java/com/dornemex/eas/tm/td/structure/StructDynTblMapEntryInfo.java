/*
 * Concrete serializable value object whose state and behavior all come from
 * AbstractStructDynTblMapEntryInfo.
 */
package com.dornemex.eas.tm.td.structure;

import java.io.Serializable;

public class StructDynTblMapEntryInfo extends AbstractStructDynTblMapEntryInfo implements Serializable 
{
    public StructDynTblMapEntryInfo()
    {
        super();
    }
    protected StructDynTblMapEntryInfo(String pkField)
    {
        super(pkField);
    }
}
