/*
 * List screen for account configurations under the "st" path that opens StAccountConfigEditUI for
 * editing. Permission lookups pass false as their last argument, matching that edit screen. The
 * account type is fetched once by a fixed id and cached.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class StAccountConfigTreeListUI extends AbstractStAccountConfigTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(StAccountConfigTreeListUI.class);
    private AccountTypeInfo accountType = null;
    public StAccountConfigTreeListUI() throws Exception
    {
        super();
    }	
	/**
	 * The class name of the edit screen opened from this list; it pairs with the false flag passed
	 * in getPermissionItem.
	 */
	protected String getEditUIName() {
		return StAccountConfigEditUI.class.getName();
	}
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType,"st",false);
	}
	
	protected AccountTypeInfo getAccountTypeInfo() {
		if(accountType == null){
			try {
				accountType =   AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(
						new ObjectUuidPK("s4EWmCbvRA667dckoB/BWj2YoPU="));
			} catch (Exception e) {
				// A failed fetch returns null and leaves the field unset, so the next call tries
				// the remote fetch again.
				return null;
			}
		}
		return accountType;
	}
	
}
