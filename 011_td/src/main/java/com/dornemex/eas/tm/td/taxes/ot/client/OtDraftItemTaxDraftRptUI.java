/*
 * Report screen for draft-item tax draft records, opened from their list screen; it only supplies
 * the permission item, built from the same keys that list uses.
 */
package com.dornemex.eas.tm.td.taxes.ot.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class OtDraftItemTaxDraftRptUI extends AbstractOtDraftItemTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(OtDraftItemTaxDraftRptUI.class);
    
    /**
     * output class constructor
     */
    public OtDraftItemTaxDraftRptUI() throws Exception
    {
        super();
    }
	
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ot", "taxdraftitem");
	}
}
