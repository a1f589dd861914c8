/*
 * Analysis class entry record that only forwards its constructors to
 * AbstractAnalysisClassEntryInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class AnalysisClassEntryInfo extends AbstractAnalysisClassEntryInfo implements Serializable
{
    public AnalysisClassEntryInfo()
    {
        super();
    }
    protected AnalysisClassEntryInfo(String pkField)
    {
        super(pkField);
    }
}
