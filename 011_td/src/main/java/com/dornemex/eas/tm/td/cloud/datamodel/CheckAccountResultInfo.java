/*
 * Concrete CheckAccountResultInfo type; both constructors only pass through to
 * AbstractCheckAccountResultInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class CheckAccountResultInfo extends AbstractCheckAccountResultInfo implements Serializable 
{
    public CheckAccountResultInfo()
    {
        super();
    }
    protected CheckAccountResultInfo(String pkField)
    {
        super(pkField);
    }
}
