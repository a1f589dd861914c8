/*
 * Report UI for VAT tax declarations. It only adds the permission item for module "vat" and kind
 * "taxdeclare", which it shares with the declaration list and edit screens.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class TaxDeclareVatTaxDraftRptUI extends
		AbstractTaxDeclareVatTaxDraftRptUI {
	private static final Logger logger = CoreUIObject
			.getLogger(TaxDeclareVatTaxDraftRptUI.class);

	public TaxDeclareVatTaxDraftRptUI() throws Exception {
		super();
	}

	public void storeFields() {
		super.storeFields();
	}

	@Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType,
				"vat", "taxdeclare");
	}

}
