/*
 * Concrete land declaration report screen whose only behaviour of its own is choosing which
 * permission item guards each action.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

/**
 * Report UI of the land tax declaration drafts, opened from LandTaxDeclareTaxDraftListUI rows. It
 * shares the "taxdeclare" permission item with the declaration list and edit UIs.
 */
public class LandTaxDeclareTaxDraftRptUI extends AbstractLandTaxDeclareTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(LandTaxDeclareTaxDraftRptUI.class);

    public LandTaxDeclareTaxDraftRptUI() throws Exception
    {
        super();
    }

    /**
     * Hands the action type through unchanged to TDPermissionUtil together with the fixed strings
     * "land" and "taxdeclare", and returns whatever item that lookup yields, so this screen's
     * permissions depend only on those two strings and the action.
     */
    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "land", "taxdeclare");
    }
}
