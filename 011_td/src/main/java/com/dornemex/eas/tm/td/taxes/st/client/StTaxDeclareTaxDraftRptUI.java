/*
 * Report form of the tax declaration draft. It only overrides the permission lookup, building the
 * item from the action type, "st" and "taxdeclare" exactly as the edit and list forms do, so all
 * three check the same permission items.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class StTaxDeclareTaxDraftRptUI extends AbstractStTaxDeclareTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(StTaxDeclareTaxDraftRptUI.class);
    public StTaxDeclareTaxDraftRptUI() throws Exception
    {
        super();
    
    }

    @Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "st", "taxdeclare");
	}
}
