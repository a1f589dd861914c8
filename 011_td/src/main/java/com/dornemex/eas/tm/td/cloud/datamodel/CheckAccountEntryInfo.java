/*
 * Concrete CheckAccountEntryInfo type; both constructors only pass through to
 * AbstractCheckAccountEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class CheckAccountEntryInfo extends AbstractCheckAccountEntryInfo implements Serializable 
{
    public CheckAccountEntryInfo()
    {
        super();
    }
    protected CheckAccountEntryInfo(String pkField)
    {
        super(pkField);
    }
}
