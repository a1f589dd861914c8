/*
 * Serializable value object for analysis item classes; fields come from
 * AbstractAnalysisItemClassInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class AnalysisItemClassInfo extends AbstractAnalysisItemClassInfo implements Serializable
{
    public AnalysisItemClassInfo()
    {
        super();
    }
    protected AnalysisItemClassInfo(String pkField)
    {
        super(pkField);
    }
}
