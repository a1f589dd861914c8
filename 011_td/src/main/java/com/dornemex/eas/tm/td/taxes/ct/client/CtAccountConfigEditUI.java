/*
 * Edit screen for the account configuration. loadFields fills the form through the parent and then
 * runs extra loading steps. Selectors come from TDSelectorFactory, and permission checks use the
 * "ct" key with the flag false. The account type it works with is fetched by a fixed id and
 * cached.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;

import org.apache.log4j.Logger;

public class CtAccountConfigEditUI extends AbstractCtAccountConfigEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(CtAccountConfigEditUI.class);
    //账簿部分
    private AccountTypeInfo accountType = null;
    public CtAccountConfigEditUI() throws Exception
    {
        super();
    }
    public void loadFields() {

    	// Order matters here. The parent fills the data first, then innerLoadFields and
    	// initFieldsVisible work on it, and relation info comes last. A failure in that last step
    	// goes to handUIException instead of escaping loadFields.
    	super.loadFields();

    	innerLoadFields();

    	initFieldsVisible();

		try {
			loadRelationInfo();
		} catch (Exception e) {
			this.handUIException(e);
		}
    }
    
    public SelectorItemCollection getSelectors() {
    	return TDSelectorFactory.getAccountConfigSelectors();
    }
    
	//账簿部分
	protected AccountTypeInfo getAccountTypeInfo(){
			// Fetched on first use and cached in accountType. If the remote call throws, null is
			// returned and the field stays null, so the next call tries again.
			if(accountType == null){
				try {
					accountType = AccountTypeFactory.getRemoteInstance().
						getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKo9mKD1"));
				}catch (Exception e) {
					return null;
				}
			}
		return accountType;
	}
	
	//权限信息
	@Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType, "ct", false);
	}
    
}
