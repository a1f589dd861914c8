/*
 * Report screen for tax declaration drafts. It only supplies permission items, using the same keys
 * as the declaration list and edit screens, so all three check one set of permissions.
 */
package com.dornemex.eas.tm.td.taxes.at.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class AtTaxDeclareTaxDraftRptUI extends AbstractAtTaxDeclareTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AtTaxDeclareTaxDraftRptUI.class);
    
    public AtTaxDeclareTaxDraftRptUI() throws Exception
    {
        super();
    }

    @Override
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "at", "taxdeclare");
    }
}
