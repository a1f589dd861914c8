/*
 * Value class that adds only constructors and a field list to AbstractTaxReportTemplateInfo, and
 * is serializable; getSelectors turns a fixed array of property names into the selector collection
 * that a read of this object asks for.
 */
package com.dornemex.eas.tm.td.structure;

import java.io.Serializable;

public class TaxReportTemplateInfo extends AbstractTaxReportTemplateInfo implements Serializable
{
    public TaxReportTemplateInfo()
    {
        super();
    }
    /**
     * Lets subclasses pass pkField straight to the base constructor; outside code can only use the
     * public no-argument constructor.
     */
    protected TaxReportTemplateInfo(String pkField)
    {
        super(pkField);
    }

    /**
     * The fields read with a template (a new collection on every call): its header, tax type,
     * period type, account configuration, bill range, state, template type and the packed book.
     */
    public static com.dornemex.bos.metadata.entity.SelectorItemCollection getSelectors()
    {
        // Built fresh on each call, so a caller may add or remove items without changing what the
        // next caller gets.
        com.dornemex.bos.metadata.entity.SelectorItemCollection sic = new com.dornemex.bos.metadata.entity.SelectorItemCollection();
        String[] names = { "id", "name", "number", "data", "company.id", "company.number", "company.name",
                "taxType.id", "taxType.number", "taxType.name", "taxType.simName", "recordType", "subPeriodType",
                "accountConfig.id", "accountConfig.number", "accountConfig.name", "billRange.id", "billRange.number",
                "billRange.name", "state", "templateType" };
        // Adds one SelectorItemInfo per name, in array order, so the 21 names give a collection of
        // 21 items.
        for (int i = 0; i < names.length; i++) {
            sic.add(new com.dornemex.bos.metadata.entity.SelectorItemInfo(names[i]));
        }
        return sic;
    }
}
