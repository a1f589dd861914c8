/*
 * Tree list of account configurations that opens rows in the plain edit screen and passes false to
 * the permission lookup. It caches the account type after its first successful fetch.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class EitAccountConfigTreeListUI extends AbstractEitAccountConfigTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(EitAccountConfigTreeListUI.class);
    private AccountTypeInfo accountType = null;
    public EitAccountConfigTreeListUI() throws Exception
    {
        super();
    }
    protected String getEditUIName() {
	// Entries open in the non-org-tree edit screen, matching the false permission flag below.
	return EitAccountConfigEditUI.class.getName();
    }



    protected  String getPermissionItem(String actionType){
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType, "eit", false);
	}
    protected AccountTypeInfo getAccountTypeInfo(){
		if(accountType == null){
		    try{
				// A failed fetch returns null and leaves the field null, so the lookup is tried
				// again.
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKs9mKD1"));
			}catch (Exception e){
				return null;
			}
		}
		return accountType;
	}



}
