/*
 * List view for VAT account configuration in the tree variant, which opens
 * VatAccountConfigTreeEditUI to edit a row. Its permission items use "vat" with the false flag,
 * matching that edit form. The account type is fetched once through AccountTypeFactory and held
 * for later calls.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class VatAccountConfigTreeListUI extends AbstractVatAccountConfigTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(VatAccountConfigTreeListUI.class);
    
    //科目分类
    private AccountTypeInfo accountType = null;
    
    public VatAccountConfigTreeListUI() throws Exception
    {
        super();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }
    
    protected String getEditUIName() {
    	return VatAccountConfigTreeEditUI.class.getName();
    }
    
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getAccountConfigPermissionItem(actionType, "vat", false);
    }

    /**
     * 获取科目分类信息
     */
    protected AccountTypeInfo getAccountTypeInfo(){
    	// The fetch runs only while the field is null. An exception yields null and keeps the
    	// field null, so each later call retries until one fetch succeeds.
    	if(accountType == null){
    		try {
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKk9mKD1"));
			} catch (Exception e) {
				return null;
			}
    	}
    	return accountType;
    }

}
