/*
 * Concrete, serializable report-set record; its fields and accessors come from
 * AbstractKPIAnalysisReportSetInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class KPIAnalysisReportSetInfo extends AbstractKPIAnalysisReportSetInfo implements Serializable
{
    public KPIAnalysisReportSetInfo()
    {
        super();
    }
    protected KPIAnalysisReportSetInfo(String pkField)
    {
        super(pkField);
    }
}
