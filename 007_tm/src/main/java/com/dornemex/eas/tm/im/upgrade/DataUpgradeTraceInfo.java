/*
 * Concrete serializable trace record; both constructors only delegate to
 * AbstractDataUpgradeTraceInfo.
 */
package com.dornemex.eas.tm.im.upgrade;

import java.io.Serializable;

public class DataUpgradeTraceInfo extends AbstractDataUpgradeTraceInfo implements Serializable 
{
    public DataUpgradeTraceInfo()
    {
        super();
    }
    protected DataUpgradeTraceInfo(String pkField)
    {
        super(pkField);
    }
}
