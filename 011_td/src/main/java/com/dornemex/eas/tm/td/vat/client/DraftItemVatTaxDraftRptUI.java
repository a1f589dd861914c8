/*
 * Report UI for VAT draft-item records. It only adds the permission item for module "vat" and kind
 * "taxdraftitem", matching the draft-item list and edit screens.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

/**
 * 增值税底稿填写底稿
 */
public class DraftItemVatTaxDraftRptUI extends AbstractDraftItemVatTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(DraftItemVatTaxDraftRptUI.class);
    
    public DraftItemVatTaxDraftRptUI() throws Exception
    {
        super();
    }
    public void storeFields()
    {
		super.storeFields();
    }

	@Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "vat", "taxdraftitem");
    }

}
