/*
 * Provides the report screen of the account-type "ert" tax draft, which both the list and the edit
 * screen name as their report UI. Its one hook returns the same "ert"/"taxaccount" permission item
 * those screens use.
 */
package com.dornemex.eas.tm.td.taxes.ert.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class ErtAccountTaxDraftRptUI extends AbstractErtAccountTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(ErtAccountTaxDraftRptUI.class);
    public ErtAccountTaxDraftRptUI() throws Exception
    {
        super();
    }
    
    @Override
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ert", "taxaccount");
    }
}
