/*
 * List-screen helper whose authorized-organization list, used by the inherited org filter, comes
 * from the PwySetting facade.
 */
package com.dornemex.eas.tm.im.common.uihelper;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.im.PwySettingFactory;

public class PwySettingListUIHelper extends ListUIHelper {

	public PwySettingListUIHelper(ListUI ui) {
		super(ui);
	}

	/**
	 * The inherited permission filter calls this once and caches the result, so this facade
	 * decides which organizations the list may show.
	 */
	protected OrgUnitCollection getAuthOrgsByType(OrgType orgType, IMetaDataPK queryPK) throws EASBizException,
			BOSException {
		return PwySettingFactory.getRemoteInstance().getAuthOrgsByType(orgType, queryPK);
	}

}
