/*
 * Report screen for ct tax-declaration drafts whose only change is naming permission items,
 * passing ct and taxdeclare with each action type to the shared permission helper.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class CtTaxDeclareTaxDraftRptUI extends AbstractCtTaxDeclareTaxDraftRptUI {
	private static final Logger logger = CoreUIObject.getLogger(CtTaxDeclareTaxDraftRptUI.class);

	public CtTaxDeclareTaxDraftRptUI() throws Exception {
		super();
	}

	@Override
	protected String getPermissionItem(String actionType){
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ct", "taxdeclare");
	}
}
