/*
 * List screen for the plain account configuration. Opening a record uses CtAccountConfigEditUI,
 * and permission checks use "ct" with the flag false. The account type is fetched by a fixed id
 * and cached.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class CtAccountConfigTreeListUI extends AbstractCtAccountConfigTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(CtAccountConfigTreeListUI.class);
  //账簿部分    
    private AccountTypeInfo accountType = null;
    public CtAccountConfigTreeListUI() throws Exception
    {
        super();
    }

    protected String getEditUIName() {
        // Records open in CtAccountConfigEditUI, which passes the same permission flag, false, as
        // this list.
        return CtAccountConfigEditUI.class.getName();
    }

//权限信息
	@Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType, "ct", false);
	}
	  //账簿部分
	protected AccountTypeInfo getAccountTypeInfo(){
			// Cached after the first successful fetch. A thrown exception returns null and leaves
			// accountType unset, so the next call retries.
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
}
