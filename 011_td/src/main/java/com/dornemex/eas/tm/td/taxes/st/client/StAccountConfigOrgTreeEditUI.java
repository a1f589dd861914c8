/*
 * Org-tree edit screen for an account configuration under the "st" path. It loads fields and
 * relation entries the same way as StAccountConfigEditUI but declares its own selectors. The
 * account type is fetched once by a fixed id and reused, and permission lookups pass true as their
 * last argument.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class StAccountConfigOrgTreeEditUI extends AbstractStAccountConfigOrgTreeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(StAccountConfigOrgTreeEditUI.class);
    /**
     * Cache for getAccountTypeInfo; it stays null until a remote fetch succeeds.
     */
    private AccountTypeInfo accountType = null;
    public StAccountConfigOrgTreeEditUI() throws Exception
    {
        super();
    }
    /**
     * Visibility is adjusted after super.loadFields has filled the fields. An exception from
     * loadRelationInfo goes to handUIException, so loadFields itself never throws it.
     */
    public void loadFields()
    {
        super.loadFields();
        initFieldsVisible();       
        try {
        	//加载附表分录数据
        	loadRelationInfo();        	
		} catch (Exception e) {
			handUIException(e);
		}
    }
    public void storeFields()
    {
		super.storeFields();
    }
    /**
     * 获取对口选择器
     */
    public SelectorItemCollection getSelectors(){
    	// Requests every field of the object itself, every field of accountType and every field of
    	// entry.
    	SelectorItemCollection sic = new SelectorItemCollection();
	    sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("accountType.*"));
		sic.add(new SelectorItemInfo("entry.*"));
    	return sic;
    }
	protected AccountTypeInfo getAccountTypeInfo() {
		if(accountType == null){
			try {
				accountType =   AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(
						new ObjectUuidPK("s4EWmCbvRA667dckoB/BWj2YoPU="));
			} catch (Exception e) {
				// On a failed fetch this returns null without caching it, so the next call retries
				// the remote lookup.
				return null;
			}
		}
		return accountType;
	}
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType,"st",true);
	}
}
