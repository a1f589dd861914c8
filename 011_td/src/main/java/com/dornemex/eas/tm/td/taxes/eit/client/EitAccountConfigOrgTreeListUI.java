/*
 * Org-tree list of account configurations that opens rows in the org-tree edit screen and checks
 * permissions with the org-tree flag set. It caches the account type after its first successful
 * fetch.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class EitAccountConfigOrgTreeListUI extends AbstractEitAccountConfigOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(EitAccountConfigOrgTreeListUI.class);
    private AccountTypeInfo accountType = null;
    public EitAccountConfigOrgTreeListUI() throws Exception
    {
        super();
    }
    protected String getEditUIName() {
	// Selected entries open in the org-tree edit screen, which uses the same permission flag.
	return EitAccountConfigOrgTreeEditUI.class.getName();
    }

    protected  String getPermissionItem(String actionType){
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType, "eit", true);
	}
    protected AccountTypeInfo getAccountTypeInfo(){
		if(accountType == null){
		    try{
				// On exception, null is returned and nothing is cached, so a later call fetches
				// again.
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKs9mKD1"));
			}catch (Exception e){
				return null;
			}
		}
		return accountType;
	}

}
