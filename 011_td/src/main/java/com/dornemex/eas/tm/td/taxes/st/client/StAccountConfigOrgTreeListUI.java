/*
 * List screen for account configurations under the "st" path that opens
 * StAccountConfigOrgTreeEditUI for editing. Permission lookups pass true as their last argument,
 * matching that edit screen. The account type is fetched once by a fixed id and cached.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class StAccountConfigOrgTreeListUI extends AbstractStAccountConfigOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(StAccountConfigOrgTreeListUI.class);
    private AccountTypeInfo accountType = null;    
    public StAccountConfigOrgTreeListUI() throws Exception
    {
        super();
    }	
	/**
	 * The class name of the edit screen opened from this list; it must stay paired with the true
	 * flag passed in getPermissionItem.
	 */
	protected String getEditUIName() {
		return StAccountConfigOrgTreeEditUI.class.getName();
	}
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType,"st",true);
		}
	
	protected AccountTypeInfo getAccountTypeInfo() {
		if(accountType == null){
			try {
				accountType =   AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(
						new ObjectUuidPK("s4EWmCbvRA667dckoB/BWj2YoPU="));
			} catch (Exception e) {
				// A failed fetch returns null and leaves the field unset, so later calls retry the
				// remote fetch.
				return null;
			}
		}
		return accountType;
	}

}
