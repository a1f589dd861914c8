/*
 * Value object for one notice line; it declares Serializable and forwards its two constructors to
 * AbstractGovernmentNoticeEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class GovernmentNoticeEntryInfo extends AbstractGovernmentNoticeEntryInfo implements Serializable 
{
    public GovernmentNoticeEntryInfo()
    {
        super();
    }
    protected GovernmentNoticeEntryInfo(String pkField)
    {
        super(pkField);
    }
}
