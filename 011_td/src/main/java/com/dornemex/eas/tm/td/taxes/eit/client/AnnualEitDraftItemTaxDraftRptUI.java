/*
 * Report UI for annual draft item tax drafts; it only narrows permission checks to the eit and
 * sumdeclaredraft scope, which its list and edit forms also use.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class AnnualEitDraftItemTaxDraftRptUI extends AbstractAnnualEitDraftItemTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AnnualEitDraftItemTaxDraftRptUI.class);

    public AnnualEitDraftItemTaxDraftRptUI() throws Exception
    {
    }
    @Override
    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit", "sumdeclaredraft");
    }

}
