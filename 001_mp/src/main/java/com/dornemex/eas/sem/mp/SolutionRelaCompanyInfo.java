/*
 * Serializable SolutionRelaCompanyInfo record that adds no fields, so all its state is inherited
 * from AbstractSolutionRelaCompanyInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class SolutionRelaCompanyInfo extends AbstractSolutionRelaCompanyInfo implements Serializable
{
    public SolutionRelaCompanyInfo()
    {
        super();
    }
    protected SolutionRelaCompanyInfo(String pkField)
    {
        super(pkField);
    }
}
