/*
 * List view for the org-tree VAT account configuration, which opens VatAccountConfigOrgTreeEditUI
 * as its edit form. It uses the same lazy account type lookup and the same "vat"/true permission
 * item as that form. After the inherited load, it turns on the tree's control panel.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class VatAccountConfigOrgTreeListUI extends AbstractVatAccountConfigOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(VatAccountConfigOrgTreeListUI.class);
    
    //科目分类
    private AccountTypeInfo accountType = null;
    
    public VatAccountConfigOrgTreeListUI() throws Exception
    {
        super();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }

    protected String getEditUIName() {
    	return VatAccountConfigOrgTreeEditUI.class.getName();
    }
    
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getAccountConfigPermissionItem(actionType, "vat", true);
    }

    /**
     * 获取科目分类信息
     */
    protected AccountTypeInfo getAccountTypeInfo(){
    	// The result is kept after the first success. A failed lookup returns null without storing
    	// anything, so a later call retries the remote fetch.
    	if(accountType == null){
    		try {
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKk9mKD1"));
			} catch (Exception e) {
				return null;
			}
    	}
    	return accountType;
    }

	/**
	 * 界面加载后显示树的控制面板
	 * 
	 */
	public void onLoad() throws Exception {
		// The panel is switched on only after super.onLoad has finished, so the setting is applied
		// last.
		super.onLoad();
		//显示控制面板
		treeView.setShowControlPanel(true);
	}

}
