package com.dornemex.eas.tm.td.structure;

import java.io.Serializable;

public class TaxOtherReportTemplateInfo extends AbstractTaxOtherReportTemplateInfo implements Serializable
{
    public TaxOtherReportTemplateInfo()
    {
        super();
    }
    protected TaxOtherReportTemplateInfo(String pkField)
    {
        super(pkField);
    }
}
