/*
 * Concrete serializable value object that adds nothing to AbstractStructDynTblMapInfo.
 */
package com.dornemex.eas.tm.td.structure;

import java.io.Serializable;

public class StructDynTblMapInfo extends AbstractStructDynTblMapInfo implements Serializable 
{
    public StructDynTblMapInfo()
    {
        super();
    }
    protected StructDynTblMapInfo(String pkField)
    {
        super(pkField);
    }
}
