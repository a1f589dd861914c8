/*
 * Holds one tax report template record. The constructors only pass through to the abstract parent,
 * and getSelectors builds the list of fields a caller asks for when loading such a record.
 */
package com.dornemex.eas.tm.td.structure;

import java.io.Serializable;

public class TaxOtherReportTemplateInfo extends AbstractTaxOtherReportTemplateInfo implements Serializable
{
    public TaxOtherReportTemplateInfo()
    {
        super();
    }
    /**
     * Passes the name of the primary key field to the parent. Being protected, only subclasses and
     * classes in this package can build an instance keyed that way.
     */
    protected TaxOtherReportTemplateInfo(String pkField)
    {
        super(pkField);
    }

    /** The fields read with a template (a new collection on every call): its header, the packed book, period, state, bill range and report type. */
    public static com.dornemex.bos.metadata.entity.SelectorItemCollection getSelectors()
    {
        com.dornemex.bos.metadata.entity.SelectorItemCollection sic = new com.dornemex.bos.metadata.entity.SelectorItemCollection();
        String[] names = { "id", "name", "number", "data", "statePeriod", "state", "billRange.id", "billRange.number",
                "billRange.name", "reportType.id", "reportType.number", "reportType.name" };
        for (int i = 0; i < names.length; i++) {
            sic.add(new com.dornemex.bos.metadata.entity.SelectorItemInfo(names[i]));
        }
        return sic;
    }
}
