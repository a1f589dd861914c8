/*
 * Serializable value object for analysis item entries; state lives in
 * AbstractAnalysisItemEntryInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class AnalysisItemEntryInfo extends AbstractAnalysisItemEntryInfo implements Serializable
{
    public AnalysisItemEntryInfo()
    {
        super();
    }
    protected AnalysisItemEntryInfo(String pkField)
    {
        super(pkField);
    }
}
