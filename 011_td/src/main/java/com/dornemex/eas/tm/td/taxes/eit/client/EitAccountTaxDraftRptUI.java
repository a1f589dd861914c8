/*
 * Report screen for account tax drafts whose only override is the permission lookup, passing the
 * same module and taxaccount category as the list and edit screens.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class EitAccountTaxDraftRptUI extends AbstractEitAccountTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(EitAccountTaxDraftRptUI.class);

    public EitAccountTaxDraftRptUI() throws Exception{
        super();
    }
    protected String getPermissionItem(String actionType){
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit", "taxaccount");
	}


}
