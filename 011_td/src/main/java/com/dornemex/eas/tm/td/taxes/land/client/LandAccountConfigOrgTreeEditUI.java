/*
 * Org-tree variant of the land-tax account configuration edit form. loadFields fills the bound
 * fields, applies initFieldsVisible, then loads related information, sending failures to
 * handUIException. getSelectors asks for all fields plus the accountType and entry sub-objects,
 * getAccountTypeInfo lazily fetches and caches one account type by a fixed key, and permission
 * lookups pass the org-tree flag true.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class LandAccountConfigOrgTreeEditUI extends AbstractLandAccountConfigOrgTreeEditUI {
	
	private static final Logger logger = CoreUIObject.getLogger(LandAccountConfigOrgTreeEditUI.class);

	private AccountTypeInfo accountType = null;

	public LandAccountConfigOrgTreeEditUI() throws Exception {
		super();
	}

	public void storeFields() {
		super.storeFields();
	}

	@Override
	public void loadFields() {
		super.loadFields();
		
		// Field visibility is set after the values are loaded and before the related information
		// is fetched.
		this.initFieldsVisible();
		
		try {
			loadRelationInfo();
		} catch (Exception e) {
			// Failures go to handUIException here, unlike the non-tree edit form, which uses
			// handleException.
			handUIException(e);
		}
	}
	
	@Override
	public SelectorItemCollection getSelectors() {
		// The "accountType.*" and "entry.*" selectors pull the full account type and entry rows
		// with the object, in addition to its own fields selected by "*".
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("accountType.*"));
		sic.add(new SelectorItemInfo("entry.*"));
		return sic;
	}

	@Override
	protected AccountTypeInfo getAccountTypeInfo() {
		if (accountType == null) {
			try {
				accountType = AccountTypeFactory.getRemoteInstance()
						.getAccountTypeInfo(new ObjectUuidPK("km27JnkseY/gUzA/qMDnRj2YoPU="));
			} catch (Exception e) {
				// A remote failure returns null and leaves the cache empty, so the next call
				// retries the fetch.
				return null;
			}
		}
		return accountType;
	}

	@Override
	protected String getPermissionItem(String actionType) {
		// true selects the org-tree permission item for "land"; the non-tree screens pass false.
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType, "land", true);
	}

}
