/*
 * A concrete, Serializable IncomeTaxBackupEntryInfo whose fields all come from its abstract
 * superclass.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class IncomeTaxBackupEntryInfo extends AbstractIncomeTaxBackupEntryInfo implements Serializable 
{
    public IncomeTaxBackupEntryInfo()
    {
        super();
    }
    /**
     * Hands a primary-key field name to the superclass and is visible only to subclasses and this
     * package.
     */
    protected IncomeTaxBackupEntryInfo(String pkField)
    {
        super(pkField);
    }
}
