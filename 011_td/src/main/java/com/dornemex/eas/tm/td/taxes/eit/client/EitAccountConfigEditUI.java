/*
 * Edit screen for an account configuration that runs the inherited load, then sets field
 * visibility and loads related data. It takes its selectors, permission item and cached account
 * type from fixed sources.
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

public class EitAccountConfigEditUI extends AbstractEitAccountConfigEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(EitAccountConfigEditUI.class);
    private AccountTypeInfo accountType = null;
    public EitAccountConfigEditUI() throws Exception
    {
        super();
    }

    public void loadFields() {
	super.loadFields();
	initFieldsVisible();
	// A failure while loading related data is handed to handUIException instead of escaping
	// loadFields, so the fields loaded above stay in place.
	try {
	    loadRelationInfo();
	} catch (Exception e) {
	    handUIException(e);
	}
    }
    public SelectorItemCollection getSelectors()
    {
    	return TDSelectorFactory.getAccountConfigSelectors();
    }

    protected AccountTypeInfo getAccountTypeInfo(){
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
    	// The false flag separates this screen's permission items from the org-tree variant, which
    	// passes true.
    	return TDPermissionUtil.getAccountConfigPermissionItem(actionType, "eit", false);
    }

}
