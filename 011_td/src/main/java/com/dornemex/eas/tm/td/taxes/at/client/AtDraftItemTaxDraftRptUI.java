/*
 * Report screen for draft-item tax draft records. It only maps actions to permission items, using
 * the same module and record keys as the draft-item list screen, so both screens are checked
 * against one set of permissions.
 */
package com.dornemex.eas.tm.td.taxes.at.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class AtDraftItemTaxDraftRptUI extends AbstractAtDraftItemTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AtDraftItemTaxDraftRptUI.class);
    
    public AtDraftItemTaxDraftRptUI() throws Exception
    {
        super();
    }

    public void storeFields() {

		super.storeFields();

	}
    
    @Override
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "at", "taxdraftitem");
    }

}
