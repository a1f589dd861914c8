/*
 * Organisation-tree edit screen for the same account configuration. It differs from
 * CtAccountConfigEditUI in three ways: loadFields skips innerLoadFields, the selectors are built
 * here, and permission checks pass true instead of false. The account type is cached the same way,
 * fetched once by a fixed id.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

/**
 * output class name
 */
public class CtAccountConfigOrgTreeEditUI extends AbstractCtAccountConfigOrgTreeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(CtAccountConfigOrgTreeEditUI.class);
	  //账簿部分    
    private AccountTypeInfo accountType = null;
	
	
    /**
     * output class constructor
     */
    public CtAccountConfigOrgTreeEditUI() throws Exception
    {
        super();
    }
    /**
     * output storeFields method
     */
    public void storeFields()
    {
		// Adds nothing to the parent's storeFields.
		super.storeFields();
    }

    public void loadFields() {

    	// The parent's loading runs first, then visibility, then relation info. Exceptions from
    	// relation info are reported through handUIException rather than thrown to the caller.
    	super.loadFields();

    	initFieldsVisible();

		try {
			loadRelationInfo();
		} catch (Exception e) {
			this.handUIException(e);
		}
    }
    
    public SelectorItemCollection getSelectors(){
    	// Selects every field of the object itself, plus all fields of the linked accountType and
    	// of entry, so those are filled in the same read.
    	SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("accountType.*"));
        sic.add(new SelectorItemInfo("entry.*"));
        return sic;
    }

  //账簿部分
	protected AccountTypeInfo getAccountTypeInfo(){
			// Fetched on first use and then reused. A failed remote call returns null without
			// caching anything, so a later call retries.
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
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType, "ct", true);
	}
}
