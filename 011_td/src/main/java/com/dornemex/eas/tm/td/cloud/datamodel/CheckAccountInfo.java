/*
 * Concrete CheckAccountInfo type; both constructors only pass through to AbstractCheckAccountInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class CheckAccountInfo extends AbstractCheckAccountInfo implements Serializable 
{
    public CheckAccountInfo()
    {
        super();
    }
    protected CheckAccountInfo(String pkField)
    {
        super(pkField);
    }
}
