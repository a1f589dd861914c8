/*
 * Serializable value object for analysis items, with fields from AbstractAnalysisItemInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class AnalysisItemInfo extends AbstractAnalysisItemInfo implements Serializable
{
    public AnalysisItemInfo()
    {
        super();
    }
    protected AnalysisItemInfo(String pkField)
    {
        super(pkField);
    }
}
