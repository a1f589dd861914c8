/*
 * List screen for the org-tree land-tax account configuration. It opens
 * LandAccountConfigOrgTreeEditUI as its editor, checks permissions with the "land" org-tree item,
 * and lazily fetches one account type by a fixed key through the remote factory, caching it after
 * the first success.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class LandAccountConfigOrgTreeListUI extends
		AbstractLandAccountConfigOrgTreeListUI {

	private static final Logger logger = CoreUIObject
			.getLogger(LandAccountConfigOrgTreeListUI.class);

	/**
	 * Stays null until a fetch succeeds; a failed fetch is retried on the next call.
	 */
	private AccountTypeInfo accountType = null;

	public LandAccountConfigOrgTreeListUI() throws Exception {
		super();
	}

	public void storeFields() {
		super.storeFields();
	}

	@Override
	protected String getEditUIName() {
		// Links this list to the org-tree edit form, which uses the same org-tree permission flag.
		return LandAccountConfigOrgTreeEditUI.class.getName();
	}

	@Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType,
				"land", true);
	}

	@Override
	protected AccountTypeInfo getAccountTypeInfo() {
		if (accountType == null) {
			try {
				accountType = AccountTypeFactory.getRemoteInstance()
						.getAccountTypeInfo(new ObjectUuidPK("km27JnkseY/gUzA/qMDnRj2YoPU="));
			} catch (Exception e) {
				// Returns null without caching, so the caller receives no account type for this
				// call.
				return null;
			}
		}
		return accountType;
	}

}
