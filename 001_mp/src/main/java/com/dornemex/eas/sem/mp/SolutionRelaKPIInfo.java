/*
 * Serializable SolutionRelaKPIInfo record with no fields of its own, so its state lives in
 * AbstractSolutionRelaKPIInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class SolutionRelaKPIInfo extends AbstractSolutionRelaKPIInfo implements Serializable
{
    public SolutionRelaKPIInfo()
    {
        super();
    }
    protected SolutionRelaKPIInfo(String pkField)
    {
        super(pkField);
    }
}
