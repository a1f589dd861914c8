/*
 * Report screen for annual declaration drafts whose only override is the permission lookup, using
 * the same module and category arguments as the matching list and edit screens.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class AnnualEitTaxDeclareTaxDraftRptUI extends AbstractAnnualEitTaxDeclareTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AnnualEitTaxDeclareTaxDraftRptUI.class);


    public AnnualEitTaxDeclareTaxDraftRptUI() throws Exception{
        super();
    }

    protected String getPermissionItem(String actionType){
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit", "sumtaxdeclare");
	}

}
