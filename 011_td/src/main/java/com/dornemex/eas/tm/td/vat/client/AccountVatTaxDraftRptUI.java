/*
 * Report UI for VAT account drafts. Its only addition is the permission item, built from module
 * "vat" and kind "taxaccount", the same pair the account list uses.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

/**
 * 增值税台账底稿
 */
public class AccountVatTaxDraftRptUI extends AbstractAccountVatTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(AccountVatTaxDraftRptUI.class);
    
    public AccountVatTaxDraftRptUI() throws Exception
    {
        super();
    }
    public void storeFields()
    {
		super.storeFields();
    }
    
	@Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "vat", "taxaccount");
    }

}
