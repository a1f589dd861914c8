/*
 * List screen for the organisation-tree account configuration. Opening a record uses
 * CtAccountConfigOrgTreeEditUI, and permission checks use "ct" with the flag true. The account
 * type is cached the same way as in the edit screens.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class CtAccountConfigOrgTreeListUI extends AbstractCtAccountConfigOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(CtAccountConfigOrgTreeListUI.class);
  //账簿部分    
    private AccountTypeInfo accountType = null;
    public CtAccountConfigOrgTreeListUI() throws Exception
    {
        super();
    }
    protected String getEditUIName() {
        // Records open in the organisation-tree edit screen, which passes the same permission
        // flag, true, as this list.
        return CtAccountConfigOrgTreeEditUI.class.getName();
    }
	//权限信息
	@Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType, "ct", true);
	}
	  //账簿部分
	protected AccountTypeInfo getAccountTypeInfo(){
			// Cached after the first successful fetch. An exception yields null and leaves the
			// cache empty, so the next call tries again.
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
