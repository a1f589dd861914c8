/*
 * Org-tree variant of the account configuration edit screen, with the same load order: inherited
 * load, field visibility, then related data. Errors from the related load are handed to
 * handUIException. It differs in passing true to the permission lookup.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;

import org.apache.log4j.Logger;

public class EitAccountConfigOrgTreeEditUI extends AbstractEitAccountConfigOrgTreeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(EitAccountConfigOrgTreeEditUI.class);
    private AccountTypeInfo accountType = null;
    public EitAccountConfigOrgTreeEditUI() throws Exception
    {
        super();
    }

    public void loadFields() {
        super.loadFields();
		initFieldsVisible();
		try {
			loadRelationInfo();
		} catch (Exception e) {
			handUIException(e);
		}
    }
    public void storeFields()
    {
    	super.storeFields();
    }
    public SelectorItemCollection getSelectors()
    {
    	return TDSelectorFactory.getAccountConfigSelectors();
    }
    protected AccountTypeInfo getAccountTypeInfo(){
	// Fetched once by fixed key and cached in accountType; a failed fetch returns null and is
	// tried again on the next call.
	if(accountType == null){
	    try{
			accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKs9mKD1"));
		}catch (Exception e){
			return null;
		}
	}
	return accountType;
    }

    protected String getPermissionItem(String actionType){

    	// True marks the org-tree permission items, while the non-tree screens pass false.
    	return TDPermissionUtil.getAccountConfigPermissionItem(actionType, "eit", true);

    }
}
