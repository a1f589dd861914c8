/*
 * Data object for one notice bill: a Serializable subclass of AbstractGovernmentNoticeInfo that
 * only forwards its two constructors.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class GovernmentNoticeInfo extends AbstractGovernmentNoticeInfo implements Serializable 
{
    public GovernmentNoticeInfo()
    {
        super();
    }
    protected GovernmentNoticeInfo(String pkField)
    {
        super(pkField);
    }
}
