/*
 * Concrete serializable record type over AbstractKPIAnalysisReportOfKPIInfo, whose protected
 * constructor passes pkField to the base.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class KPIAnalysisReportOfKPIInfo extends AbstractKPIAnalysisReportOfKPIInfo implements Serializable
{
    public KPIAnalysisReportOfKPIInfo()
    {
        super();
    }
    protected KPIAnalysisReportOfKPIInfo(String pkField)
    {
        super(pkField);
    }
}
