/*
 * Builds the selector collections that name which fields and related objects are read with a tax
 * bill. Every public method passes a fixed path list to of and gets back a new collection, so a
 * caller may add items to it without changing what any other caller receives.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;

/**
 * The selector sets the tax declaration screens and controllers read their bills with.
 */
public class TDSelectorFactory
{
    private TDSelectorFactory()
    {
    }

    private static SelectorItemCollection of(String[] items)
    {
        // Items are added in array order; a null array fails on items.length with a
        // NullPointerException.
        SelectorItemCollection sic = new SelectorItemCollection();
        for (int i = 0; i < items.length; i++) {
            sic.add(new SelectorItemInfo(items[i]));
        }
        return sic;
    }

    /** A tax draft with its company, tax type, periods, template and related bills. */
    public static SelectorItemCollection getTaxDraftRecordSelectors()
    {
        // OtDraftItemTaxDraftEditUI.getSelectors returns this set. Besides the related records, it
        // reads both period bounds and the building-tax group.
        return of(new String[] {"*", "companyOrgUnit.id", "companyOrgUnit.number", "companyOrgUnit.name",
            "taxType.*", "rptPeriod.*", "rptPeriodFrom.*", "rptPeriodTo.*", "templetReport.id", "templetReport.number",
            "templetReport.name", "billRange.id", "billRange.number", "billRange.entrys.*", "relateRecord.id",
            "relateRecordAccount.id", "relateAccount.id", "buildingTaxesGroup.id", "buildingTaxesGroup.number",
            "buildingTaxesGroup.name", "creator.id", "creator.name", "auditor.id", "auditor.name"});
    }

    /** Another tax report with its company, report type, template and periods. */
    public static SelectorItemCollection getTaxOtherReportSelectors()
    {
        return of(new String[] {"*", "companyOrgUnit.id", "companyOrgUnit.number", "companyOrgUnit.name",
            "reportType.*", "reportTemplate.id", "reportTemplate.number", "reportTemplate.name", "rptPeriod.*",
            "rptPeriodFrom.*", "rptPeriodTo.*", "billRange.id", "billRange.number", "billRange.entrys.*",
            "creator.id", "creator.name", "auditor.id", "auditor.name"});
    }

    /** The fields a report of either kind shares. */
    public static SelectorItemCollection getAllReportSelectors()
    {
        // A subset of the two sets above, leaving out taxType, reportType, both templates and
        // billRange.entrys.*.
        return of(new String[] {"*", "companyOrgUnit.id", "companyOrgUnit.number", "companyOrgUnit.name",
            "rptPeriod.*", "rptPeriodFrom.*", "rptPeriodTo.*", "billRange.id", "billRange.number",
            "creator.id", "creator.name", "auditor.id", "auditor.name"});
    }

    public static SelectorItemCollection getAccountConfigSelectors()
    {
        // Reads the account type and the entries in full, plus the parent's id, number and name.
        return of(new String[] {"*", "accountType.*", "parent.id", "parent.number", "parent.name", "entry.*"});
    }

    public static SelectorItemCollection getCheckAccountViewSelectors()
    {
        // Reads checkAcct in full plus the company's id, number and name.
        return of(new String[] {"*", "checkAcct.*", "company.id", "company.number", "company.name"});
    }
}
