// Stand-in for the platform's com.dornemex.eas.cp.bc.BizCollUtil.
package com.dornemex.eas.cp.bc;

public class BizCollUtil
{
    /** The filter of an expense-type F7 for a company's bill; the stand-in does not restrict the expense types. */
    public static com.dornemex.bos.metadata.entity.FilterInfo getExpenseTypeF7CommonFilter(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo company, String billType, boolean isLeaf)
    {
        return new com.dornemex.bos.metadata.entity.FilterInfo();
    }
}
