/*
 * Concrete, serializable record whose fields and key handling all come from
 * AbstractBussReportLayoutInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class BussReportLayoutInfo extends AbstractBussReportLayoutInfo implements Serializable
{
    public BussReportLayoutInfo()
    {
        super();
    }
    protected BussReportLayoutInfo(String pkField)
    {
        super(pkField);
    }
}
