/*
 * List screen for the non-tree land-tax account configuration. It opens LandAccountConfigEditUI as
 * its editor, checks permissions with the "land" item and the org-tree flag false, and lazily
 * fetches one account type by a fixed key, caching it only after a successful fetch.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class LandAccountConfigTreeListUI extends
		AbstractLandAccountConfigTreeListUI {

	private static final Logger logger = CoreUIObject
			.getLogger(LandAccountConfigTreeListUI.class);
	/**
	 * Stays null until a fetch succeeds; a failed fetch is retried on the next call.
	 */
	private AccountTypeInfo accountType = null;

	public LandAccountConfigTreeListUI() throws Exception {
		super();
	}

	public void storeFields() {
		super.storeFields();
	}

	@Override
	protected String getEditUIName() {
		// Links this list to the non-tree edit form, which uses the same false org-tree flag.
		return LandAccountConfigEditUI.class.getName();
	}

	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType,
				"land", false);
	}

	protected AccountTypeInfo getAccountTypeInfo() {
		if (accountType == null) {
			try {
				accountType = AccountTypeFactory.getRemoteInstance()
						.getAccountTypeInfo(new ObjectUuidPK("km27JnkseY/gUzA/qMDnRj2YoPU="));
			} catch (Exception e) {
				return null;
			}
		}
		return accountType;
	}

}
