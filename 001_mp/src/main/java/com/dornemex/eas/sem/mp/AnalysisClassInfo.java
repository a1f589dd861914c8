/*
 * Serializable value object for analysis classes; all state and behaviour come from
 * AbstractAnalysisClassInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class AnalysisClassInfo extends AbstractAnalysisClassInfo implements Serializable
{
    public AnalysisClassInfo()
    {
        super();
    }
    protected AnalysisClassInfo(String pkField)
    {
        super(pkField);
    }
}
