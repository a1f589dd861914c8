/*
 * Report form for quarterly eit draft-item tax drafts, opened from the list. It only supplies the
 * "mouthdeclaredraft" permission item under "eit", shared with the list and edit forms.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class QuarterlyEitDraftItemTaxDraftRptUI extends AbstractQuarterlyEitDraftItemTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(QuarterlyEitDraftItemTaxDraftRptUI.class);
    
    public QuarterlyEitDraftItemTaxDraftRptUI() throws Exception
    {
        super();
    }
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit", "mouthdeclaredraft");
    }
}
