/*
 * Edit screen for an account configuration under the "st" path. loadFields fills the form, sets
 * field visibility and then loads relation entries, handing any failure to handUIException. The
 * account type is fetched once from a remote factory by a fixed id and then reused.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;

import org.apache.log4j.Logger;

public class StAccountConfigEditUI extends AbstractStAccountConfigEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(StAccountConfigEditUI.class);
    
    /**
     * Cache for getAccountTypeInfo; it stays null until a remote fetch succeeds.
     */
    private AccountTypeInfo accountType = null;    
    public StAccountConfigEditUI() throws Exception
    {
        super();
    }
    /**
     * Field visibility is set only after super.loadFields has filled the fields. A failure in
     * loadRelationInfo is routed to handUIException instead of propagating.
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
    
    /**
     * 获取对口选择器
     */
    public SelectorItemCollection getSelectors(){
    	// The selectors come from a shared factory, unlike StAccountConfigOrgTreeEditUI, which
    	// builds its list inline.
    	return TDSelectorFactory.getAccountConfigSelectors();
    }
	protected AccountTypeInfo getAccountTypeInfo() {		
		if(accountType == null){
			try {
				accountType =   AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(
						new ObjectUuidPK("s4EWmCbvRA667dckoB/BWj2YoPU="));
			} catch (Exception e) {
				// A failed fetch returns null and leaves the cache empty, so the next call tries
				// the remote fetch again.
				return null;
			}
		}
		return accountType;		
	}
	protected String getPermissionItem(String actionType) {
		// Passes false as the last argument; the org-tree screens pass true.
		return TDPermissionUtil.getAccountConfigPermissionItem(actionType,"st",false);
	}
}
