/*
 * Edit form for land-tax account configuration. loadFields fills the bound fields, then calls
 * loadRelationInfo and sends any failure to handleException. getAccountTypeInfo fetches one
 * account type by a fixed key through the remote factory and caches it, and getPermissionItem
 * requests the "land" permission item with the org-tree flag false.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class LandAccountConfigEditUI extends AbstractLandAccountConfigEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(LandAccountConfigEditUI.class);
    /**
     * Cached account type. It stays null until a fetch succeeds, so a failed fetch is retried on
     * the next call.
     */
    private AccountTypeInfo accountType = null;
    /**
     * output class constructor
     */
    public LandAccountConfigEditUI() throws Exception
    {
        super();
    }
    public void storeFields()
    {
    	super.storeFields();
    }
    
	public void loadFields() {		
		super.loadFields();
		try {
			// Runs after super.loadFields, so the related information is loaded once the bound
			// fields are already filled.
			loadRelationInfo();
		} catch (Exception e) {
			handleException(e);
		}
	}
	
	@Override
	protected AccountTypeInfo getAccountTypeInfo() {
		if (accountType == null) {
			try {
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("km27JnkseY/gUzA/qMDnRj2YoPU="));
			} catch (Exception e) {
				// Any remote failure yields null without being cached or logged, so callers must
				// handle a null account type.
				return null;
			}
		}
		return accountType;
	}
	
	@Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType, "land", false);
	}

}
