/*
 * Report form for quarterly eit tax declare drafts, opened from the list. It only supplies the
 * "mouthtaxdeclare" permission item under "eit", shared with the list and edit forms.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class QuarterlyEitTaxDeclareTaxDraftRptUI extends AbstractQuarterlyEitTaxDeclareTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(QuarterlyEitTaxDeclareTaxDraftRptUI.class);
    
    public QuarterlyEitTaxDeclareTaxDraftRptUI() throws Exception
    {
        super();
    }
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit", "mouthtaxdeclare");
    }
}
