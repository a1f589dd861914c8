/*
 * Concrete serializable record type over AbstractKPIAnalysisReportOfCompanyInfo; its protected
 * constructor forwards pkField to the base.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class KPIAnalysisReportOfCompanyInfo extends AbstractKPIAnalysisReportOfCompanyInfo implements Serializable
{
    public KPIAnalysisReportOfCompanyInfo()
    {
        super();
    }
    protected KPIAnalysisReportOfCompanyInfo(String pkField)
    {
        super(pkField);
    }
}
