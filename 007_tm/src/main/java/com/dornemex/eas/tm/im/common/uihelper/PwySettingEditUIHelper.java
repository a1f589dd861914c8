/*
 * Edit-screen helper that fetches authorized organizations by permission-item name from the
 * PwySetting facade, instead of the one EditUIHelper uses.
 */
package com.dornemex.eas.tm.im.common.uihelper;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.im.PwySettingFactory;

public class PwySettingEditUIHelper extends EditUIHelper {

	public PwySettingEditUIHelper(EditUI ui) {
		super(ui);
	}

	/**
	 * Everything else in EditUIHelper stays as it is. Only the source of authorized organizations
	 * changes.
	 */
	protected OrgUnitCollection getAuthOrgsByType(OrgType orgType, String permitem) throws EASBizException,
			BOSException {
		return PwySettingFactory.getRemoteInstance().getAuthOrgsByType(orgType, permitem);
	}

}
