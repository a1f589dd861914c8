/*
 * Serializable value object for auto-create KPI solutions; its state comes from
 * AbstractAutoCreateKPISolutionInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class AutoCreateKPISolutionInfo extends AbstractAutoCreateKPISolutionInfo implements Serializable
{
    public AutoCreateKPISolutionInfo()
    {
        super();
    }
    protected AutoCreateKPISolutionInfo(String pkField)
    {
        super(pkField);
    }
}
