/*
 * Serializable value object for check results; its fields come from AbstractCheckResultInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class CheckResultInfo extends AbstractCheckResultInfo implements Serializable
{
    public CheckResultInfo()
    {
        super();
    }
    protected CheckResultInfo(String pkField)
    {
        super(pkField);
    }
}
