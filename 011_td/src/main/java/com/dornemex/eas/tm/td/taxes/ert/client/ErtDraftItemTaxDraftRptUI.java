/*
 * Provides the report screen of the "ert" draft-item tax draft, which both the list and the edit
 * screen name as their report UI. Its one hook returns the "ert"/"taxdraftitem" permission item
 * those screens also use.
 */
package com.dornemex.eas.tm.td.taxes.ert.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class ErtDraftItemTaxDraftRptUI extends AbstractErtDraftItemTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(ErtDraftItemTaxDraftRptUI.class);
    public ErtDraftItemTaxDraftRptUI() throws Exception
    {
        super();
    }
    
    @Override
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ert", "taxdraftitem");
    }
}
