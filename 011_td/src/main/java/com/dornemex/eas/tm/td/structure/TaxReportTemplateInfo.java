package com.dornemex.eas.tm.td.structure;

import java.io.Serializable;

public class TaxReportTemplateInfo extends AbstractTaxReportTemplateInfo implements Serializable
{
    public TaxReportTemplateInfo()
    {
        super();
    }
    protected TaxReportTemplateInfo(String pkField)
    {
        super(pkField);
    }
}
