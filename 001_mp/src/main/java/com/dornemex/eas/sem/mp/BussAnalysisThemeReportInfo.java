/*
 * Serializable theme-report record whose fields and key-field constructor come from
 * AbstractBussAnalysisThemeReportInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class BussAnalysisThemeReportInfo extends AbstractBussAnalysisThemeReportInfo implements Serializable
{
    public BussAnalysisThemeReportInfo()
    {
        super();
    }
    protected BussAnalysisThemeReportInfo(String pkField)
    {
        super(pkField);
    }
}
